/*
 * Gathers one nullable, mutable reference per data source (veldelix, airports, banks, holidays,
 * America, nations, areas, companies, credentials, clause texts and search) so they can be filled
 * in and passed around together. Every field starts null.
 */
package com.talrarix.base.model.db

import app.address.ChinaAddressSource
import app.airport.AirportRepository
import veldelix.repository.VeldeLixRepositoryImpl
import america.AmericaRepository
import bank.BankRepository
import app.clause.LocalClauseProvider
import company.CompanyCache
import app.credential.CredentialCacheImpl
import holiday.HolidayRepository
import nation.NationRepository
import search.SearchRepository

data class DbModel(
    @JvmField var mVeldeLixCreator: VeldeLixRepositoryImpl? = null,     // 空地聯運
    @JvmField var mAirportCreator: AirportRepository? = null,           // 機場列表
    @JvmField var mBankCreator: BankRepository? = null,                 // 銀行卡列表
    @JvmField var mHolidayCreator: HolidayRepository? = null,           // 節假日列表
    @JvmField var mAmericaCreator: AmericaRepository? = null,
    @JvmField var mNationCreator: NationRepository? = null,             // 國家
    @JvmField var mAreaCreator: ChinaAddressSource? = null,             // 區域
    @JvmField var mCompanyCreator: CompanyCache? = null,                // 公司
    @JvmField var mCreditCreator: CredentialCacheImpl? = null,          // 證件
    @JvmField var mTipsCreator: LocalClauseProvider? = null,            // 文本協議
    @JvmField var mSearchCreator: SearchRepository? = null              // 搜索
)
