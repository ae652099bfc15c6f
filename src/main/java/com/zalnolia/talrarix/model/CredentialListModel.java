/*
 * Extends Result with a list of CredentialInfoModel held in MemberInfos; the getter returns that
 * list as stored.
 */
package com.zalnolia.talrarix.model;

import java.util.List;

public class CredentialListModel extends Result {
    private List<CredentialInfoModel> MemberInfos;

    public List<CredentialInfoModel> getMemberInfos() {
        return MemberInfos;
    }

    public void setMemberInfos(List<CredentialInfoModel> memberInfos) {
        MemberInfos = memberInfos;
    }
}
