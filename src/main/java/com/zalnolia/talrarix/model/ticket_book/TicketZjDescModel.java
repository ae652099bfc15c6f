/*
 * Describes one priced option with a passenger-count range in num and an optional per-index price
 * list. When priceType is B, getMorePrice reads that list, which setMoreMoney fills; otherwise
 * every supported passenger gets the flat price.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;

import app.passenger.FlagChecks;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TicketZjDescModel implements Serializable {

  private String price = "0";
  private String priceType;
  public String num;
  private String isSupportChd;
  //是否必须有小孩
  public String mustExistChd;
  public String id;
  public String morePcname;
  public String minPrice;
  // 针对于B 来说,其从0开始
  private final List<Integer> passengerMoreMoneys = new ArrayList<>();

  /**
   * Adults, and children only when isSupportChd, get a price; others get "0". In discount mode an
   * index past the end of the list also gives "0", e.g. index 2 when the list has two entries.
   */
  public String getMorePrice(int index, String pcType) {
    if (FlagChecks.isAdult(pcType) || (FlagChecks.isChild(pcType) && isSupportChd())) {
      if (isDiscount()) {
        // 考虑到个人可能的变化, 这里将直接判断 index 要取值的位置
        if (passengerMoreMoneys.size() >= index + 1) {
          return "" + passengerMoreMoneys.get(index);
        }
      } else {
        return getPrice(false);
      }
    }
    return "0";
  }

  public String getPrice() {
    return price;
  }

  public static int getDisCountPrice(int price, String disCount) {
    // disCount is a percentage: price 1000 with "85" gives 850. A non-numeric disCount throws
    // NumberFormatException.
    return (int) Math.round(Double.parseDouble(disCount) / 100 * price);
  }

  public int[] getRangePassenger() {
    final int[] range = new int[2];
    final String[] result = StringUtils2.toSafeString(num).split("-");
    int min = Integer.parseInt(result[0]);
    int max = result.length >= 2 ? Integer.parseInt(result[1]) : 2;
    // Reversed bounds are swapped: "5-2" gives [2,5]. A lone "3" gets max 2, so it becomes [2,3].
    if (min > max) {
      min = max;
      max = Integer.parseInt(result[0]);
    }
    range[0] = min;
    range[1] = max;
    return range;
  }

  public boolean isDiscount() {
    return TextHelper.contentEquals3(priceType, "B");
  }

  public boolean isMustChd() {
    return TextHelper.contentEquals3(mustExistChd, "1");
  }

  public boolean isSupportChd() {
    return TextHelper.contentEquals3(isSupportChd, "1");
  }

  public void setMoreMoney(int price, int index) {
    if (passengerMoreMoneys.size() >= index + 1) {
      passengerMoreMoneys.set(index, price);
    } else {
      // add needs an index no greater than size, so entries must be filled in order from 0.
      passengerMoreMoneys.add(index, price);
    }
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public String getPrice(final boolean isChd) {
    return isChd ? "0" : price;
  }
}
