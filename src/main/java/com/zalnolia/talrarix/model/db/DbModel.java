/*
 * Gathers nine creator objects, one per reference data set, into public fields so one instance can
 * hand them all around. There is no constructor logic, so each creator stays null until code
 * elsewhere assigns it, and readers should null-check before use.
 */
package com.zalnolia.talrarix.model.db;

import com.zalnolia.talrarix.common.database.area.AreaCreator;
import com.zalnolia.talrarix.common.database.airport.AirportCreator;
import com.zalnolia.talrarix.common.database.america.AmericaCreator;
import com.zalnolia.talrarix.common.database.bank.BankCreator;
import com.zalnolia.talrarix.common.database.company.CompanyCreator;
import com.zalnolia.talrarix.common.database.credit.CreditCreator;
import com.zalnolia.talrarix.common.database.holiday.HolidayCreator;
import com.zalnolia.talrarix.common.database.nation.NationCreator;
import com.zalnolia.talrarix.common.database.tips.TipsCreator;

public class DbModel {
    public AirportCreator mAirportCreator;  //机场
    public NationCreator mNationCreator;      //国籍
    public AmericaCreator mAmericaCreator;  //美国州信息
    public AreaCreator mAreaCreator;            //区域信息
    public BankCreator mBankCreator;            //银行信息
    public CompanyCreator mCompanyCreator;     //其他公司
    public CreditCreator mCreditCreator;        //证件
    public TipsCreator mTipsCreator;
    public HolidayCreator mHolidayCreator;          //节假日
}
