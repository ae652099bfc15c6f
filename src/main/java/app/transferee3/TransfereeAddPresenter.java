/*
 * Turns the given transferee models into credential maps marked with operation "ADD" and posts
 * them together under "alieneeInfoList" through addNewAlieneeInfoList. On success the view is told
 * to refresh. An empty input list still posts an empty list.
 */
package app.transferee3;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.transferee2.TransfereeListPresenter;

import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.TransfereeAddModel;

import java.util.ArrayList;
import java.util.List;

public class TransfereeAddPresenter extends TransfereeListPresenter {

    @Override
    public void showTransferees(List<TransfereeAddModel> data) {

        List<ResponseMap> alieneeInfoList = new ArrayList<>();
        for (TransfereeAddModel transferee : data) {
            ResponseMap credential = ResponseMap.empty()
                    .putString("mainCardNo", transferee.getMainCardNo())
                    .putString("lastName", transferee.getLastName())
                    .putString("firstName", transferee.getFirstName())
                    .putString("birthday", transferee.getBirthday())
                    .putString("gender", transferee.getGender())
                    .putString("nationality", transferee.getNationality())
                    .putString("phone", transferee.getPhone())
                    .putString("areaCode", transferee.getAreaCode())
                    .putString("areaCodeCountry", transferee.getAreaCodeCountry())
                    .putString("credentialOperation", "ADD")
                    .putString("certificateKind", transferee.getCertificateKind())
                    .putString("certificateNo", transferee.getCertificateNo())
                    .putString("cnLastName", transferee.getCnLastName())
                    .putString("cnFirstName", transferee.getCnFirstName());
            // Certificate kind "C" leaves out the validity date, validity type and passport
            // country. Every other kind sends all three.
            if (!StringUtils.contentEquals2("C", transferee.getCertificateKind())) {
                credential.putString("identityValidDate", transferee.getIdentityValidDate())
                        .putString("validityType", transferee.getValidityType())
                        .putString("passportCountry", transferee.getPassportCountry());
            }
            alieneeInfoList.add(credential);
        }

        ResponseMap params = ResponseMap.empty().putList("alieneeInfoList", alieneeInfoList);
        // The presenter is passed as the request tag, and view.onRefreshDone runs only after the
        // server accepts the whole list.
        ServiceApi.getInstance().addNewAlieneeInfoList(this, params, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                view.onRefreshDone();
            }
        });
    }
}
