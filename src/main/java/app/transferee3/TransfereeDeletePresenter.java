/*
 * Each override calls one ServiceApi operation and, on success, shows a dialog whose confirmation
 * hands the result to a view callback. The callbacks are onSelected, showCredential or onAddNew.
 * Confirmation reuses the arguments captured from the original call, so the view receives the same
 * transferee or credential and holder that were sent.
 */
package app.transferee3;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.transferee2.TransfereeItemPresenter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.model.TransfereeModel;

public class TransfereeDeletePresenter extends TransfereeItemPresenter {
    @Override
    public void showSelected(TransfereeModel transferee) {
        // The view hears of the deletion only after the user confirms the S_5004 dialog, not when
        // the server replies.
        ServiceApi.getInstance().deleteAlieneeInfos(this, transferee, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                DialogUtils.showSimpleDialogWithListener(view.getActivity3(), getView().getActivity3().getString(R.string.S_5004), dialog -> onConfirmed(transferee, dialog));

            }

            private void onConfirmed(TransfereeModel transferee, AlertDialog dialog) {
                view.onSelected(transferee);

            }
        });

    }

    @Override
    public void bindCredential(String typeCardInfo, String alieneeId, TransfereeModel.CredentialInfo credential, RecyclerHolder holder) {
        // The holder is carried through so the view can update the same recycler row once the
        // confirmation dialog is closed.
        ServiceApi.getInstance().deleteAlieneeCredential(this, typeCardInfo, alieneeId, credential, new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result response) {
                DialogUtils.showSimpleDialogWithListener(view.getActivity3(), getView().getActivity3().getString(R.string.S_5004), dialog -> onConfirmed(credential, holder, dialog));

            }

            private void onConfirmed(TransfereeModel.CredentialInfo credential, RecyclerHolder holder, AlertDialog dialog) {
                view.showCredential(credential, holder);
            }
        });

    }

    @Override
    public void onDelete(TransfereeModel transferee) {
        ServiceApi.getInstance().updateAndAddAlieneeInfos(this, transferee, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                // Every identityList entry must carry code "00000000". The first entry that does
                // not shows its own message and returns, so onAddNew is never reached.
                for (ResponseMap map : response.getResponseList("identityList")) {
                    if (!StringUtils.contentEquals2(map.getCode(), "00000000")) {
                        String msg = map.getMsg();
                        // A blank server message falls back to the S_14133 string.
                        if (StringUtils.isEmptyOrNull(msg))
                            msg = getView().getActivity3().getString(R.string.S_14133);
                        DialogUtils.showSimpleDialog(view.getActivity3(), msg);
                        return;
                    }
                }
                // Reached only when every entry succeeded, including when identityList is empty.
                DialogUtils.showSimpleDialogWithListener(view.getActivity3(), getView().getActivity3().getString(R.string.S_9913), dialog -> onConfirmed(dialog));

            }

            private void onConfirmed(AlertDialog dialog) {
                view.onAddNew();
            }
        });

    }
}
