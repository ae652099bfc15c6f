package com.zalnolia.talrarix.model.db;

import america.AmericaRepository;
import app.address.ChinaAddressSource;
import app.airport.AirportRepository;
import app.clause.LocalClauseProvider;
import app.credential.CredentialCacheImpl;
import bank.BankRepository;
import company.CompanyCache;
import holiday.HolidayRepository;
import nation.NationRepository;

/**
 * Groups one creator per reference data set. Nothing here creates them, so each field is null
 * until assigned; check before use.
 */
public class DbModel {
    public AirportRepository mAirportCreator;  //机场
    public NationRepository mNationCreator;      //国籍
    public AmericaRepository mAmericaCreator;  //美国州信息
    public ChinaAddressSource mAreaCreator;            //区域信息
    public BankRepository mBankCreator;            //银行信息
    public CompanyCache mCompanyCreator;     //其他公司
    public CredentialCacheImpl mCreditCreator;        //证件
    public LocalClauseProvider mTipsCreator;
    public HolidayRepository mHolidayCreator;          //节假日
}
