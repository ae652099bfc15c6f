/*
 * Ways an error message can be shown to the user, including not at all.
 */
package com.zalnolia.talrarix.network.resp;

public enum ErrorTextType {
    TOAST,//toast显示消息
    DIALOG,
    DIALOG_FINISH,
    DIALOG_DX,//对话框，点击确定dx
    NONE//不提示错误
    ;
}
