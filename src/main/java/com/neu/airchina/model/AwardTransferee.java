package com.neu.airchina.model;

import java.io.Serializable;
import java.util.List;

/**
 * Description ：被转积分人信息
 */

public class AwardTransferee implements Serializable {

    /**
     * recordId : RECORDID
     * alieneeId : ALIENEEID
     * CredentialInfos : [{"CredentialNumber":"CREDENTIALNUMBER","CredentialTypeDesc":"CREDENTIALTYPEDESC","CredentialType":"CREDENTIALTYPE","passportCountry":"PASSPORTCOUNTRY","identityValidDate":"IDENTITYVALIDDATE","CredentialId":"CREDENTIALID"}]
     * lastName : LASTNAME
     * firstName : FIRSTNAME
     * gender : M
     * birthDay : BIRTHDAY
     * status : STATUS
     * statusDesc : STATUSDESC
     * startDate : STARTDATE
     * userLevel : USERLEVEL
     * cardLevel : CARDLEVEL
     * birthDate : BIRTHDATE
     * applyDate : APPLYDATE
     * passangerType : PASSANGERTYPE
     * phone : PHONE
     * cnFirstName : CNFIRSTNAME
     * cnLastName : CNLASTNAME
     * nationality : NATIONALITY
     * mainCardNo : MAINCARDNO
     */

    public String recordId;
    public String alieneeId;
    public String lastName;
    public String firstName;
    public String gender;
    /**
     * birthDay and birthDate both appear in the sample and are kept as separate fields.
     */
    public String birthDay;
    public String status;
    public String statusDesc;
    public String startDate;
    public String userLevel;
    public String cardLevel;
    public String birthDate;
    public String applyDate;
    public String passangerType;
    public String phone;
    public String cnFirstName;
    public String cnLastName;
    public String nationality;
    public String mainCardNo;
    /**
     * This field is not part of the sample payload. It sits beside the server fields only for the
     * checkbox.
     */
    public String isChecked;// 用来标识checkbox的状态
    /**
     * The field has the same name as its element type. Java resolves the name as the type in type
     * positions and as the field in expressions.
     */
    public List<CredentialInfos> CredentialInfos;

    /**
     * Static and Serializable, so list elements can be serialized with the outer object. An
     * element that is not serializable would make that fail.
     */
    public static class CredentialInfos implements Serializable {
        /**
         * CredentialNumber : CREDENTIALNUMBER
         * CredentialTypeDesc : CREDENTIALTYPEDESC
         * CredentialType : CREDENTIALTYPE
         * passportCountry : PASSPORTCOUNTRY
         * identityValidDate : IDENTITYVALIDDATE
         * CredentialId : CREDENTIALID
         */

        public String CredentialNumber;
        public String CredentialTypeDesc;
        public String CredentialType;
        public String passportCountry;
        public String identityValidDate;
        public String CredentialId;

    }
}
