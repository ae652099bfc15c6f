/*
 * Groups travel tips into sections: titleList holds the section titles and contentList holds each
 * section's tips. The index methods convert between a section index and a flat position that
 * counts every tip in order, skipping null or empty sections. Only titleList goes into a Parcel.
 */
package com.zalnolia.talrarix.model.ticket_book;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.ListUtils;

import java.io.Serializable;
import java.util.List;

public class TicketTravelTipModel implements Parcelable, Serializable {
    public List<String> titleList;
    public List<List<TravelTipModel>> contentList;

    public boolean isHaveTips() {
        return tipSize() >= 1;
    }

    /**
     * Adds up the sizes of the sections before titlePosition. With section sizes 2, 0 and 3,
     * titlePosition 2 gives 2, and a titlePosition past the end gives the full 5.
     */
    public int recyclerPosition(int titlePosition) {
        if (ListUtils.isNotEmpty(contentList)) {
            int position = 0;
            for (int i = 0; i < contentList.size(); i++) {
                List<TravelTipModel> data = contentList.get(i);
                if (i == titlePosition) {
                    break;
                }
                if (ListUtils.isNotEmpty(data)) {
                    position += data.size();
                }
            }
            return position;
        }
        return 0;
    }

    /**
     * Walks the tips in order, counting flat positions, and returns the index of the section that
     * holds scrollPosition. With sizes 2, 0 and 3, position 2 gives section 2; a negative or
     * too-large position falls through to 0.
     */
    public int tipPosition(int scrollPosition) {
        if (ListUtils.isNotEmpty(contentList)) {
            int currentPosition = 0;
            for (int i = 0; i < contentList.size(); i++) {
                List<TravelTipModel> data = contentList.get(i);
                if (ListUtils.isNotEmpty(data)) {
                    for (int j = 0; j < data.size(); j++) {
                        if (currentPosition == scrollPosition) {
                            return i;
                        }
                        currentPosition++;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Counts every tip across all sections; isHaveTips is true once this reaches 1.
     */
    public int tipSize() {
        int count = 0;
        if (ListUtils.isNotEmpty(contentList)) {
            for (List<TravelTipModel> data : contentList) {
                if (ListUtils.isNotEmpty(data)) {
                    count += data.size();
                }
            }
        }
        return count;
    }


    /**
     * Reads back only titleList, in step with writeToParcel; contentList is not in the parcel, so
     * a rebuilt instance keeps it null.
     */
    protected TicketTravelTipModel(Parcel in) {
        this.titleList = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.titleList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TicketTravelTipModel> CREATOR = new Creator<TicketTravelTipModel>() {
        @Override
        public TicketTravelTipModel createFromParcel(Parcel source) {
            return new TicketTravelTipModel(source);
        }

        @Override
        public TicketTravelTipModel[] newArray(int size) {
            return new TicketTravelTipModel[size];
        }
    };
}
