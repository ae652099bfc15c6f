/*
 * Queries the server for the outcome of the current merchant order and hands the answer back
 * through Utils.returnResultInfo. The constructor builds an MPQuery.Req XML from CPGlobalInfo
 * fields and encodes it. onPreExecute shows a loading dialog. doInBackground posts to /payServer,
 * waits for the reply in the shared AsyGlobalInfo.netResult, then decodes and parses it.
 * onPostExecute closes the dialog and maps the response code to a result. The waiting loop only
 * stops once netResult is non-null, so a value left over from an earlier request would end the
 * wait at once.
 */
package com.valbedor.mobilepayment;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Base64;

import com.valbedor.mobilepayment.global.AsyGlobalInfo;
import com.valbedor.mobilepayment.global.CPGlobalInfo;
import com.valbedor.mobilepayment.utils.LogUtils;
import com.valbedor.mobilepayment.utils.Utils;
import com.valbedor.mobilepayment.utils.XMLData;
import com.valbedor.mobilepayment.utils.XMLParser;
import com.valbedor.mobilepayment.widget.LoadingDialog;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;

/**************************************
 *支付结果查询
 *
 **************************************/
public class PaymentResultQueryTask extends AsyncTask<Integer, Integer, XMLData.CodeData> {
    Activity activity;
    Dialog loadingDialog;
    /**
     * Set in doInBackground from the parsed reply and read only in the 0000 branch of
     * onPostExecute.
     */
    String orderInfoResp;
    String requestXml;

    public PaymentResultQueryTask(Activity _context) {
        activity = _context;
        loadingDialog = LoadingDialog.createLoadingDialog(_context, "正在获取支付结果");
        requestXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
                + "<CpPay application=\"MPQuery.Req\" version=\"1.0.0\" pluginVersion=\""
                + CPGlobalInfo.configVersion
                + "\" " +
                "terminalModel=\""
                + CPGlobalInfo.terminalModel
                + "\" terminalOs=\""
                + CPGlobalInfo.terminalOs
                + "\" " +
                "pluginSerialNo=\"" + CPGlobalInfo.pluginSerialNo + "\" terminalPhysicalNo=\"" + CPGlobalInfo.terminalPhysicalNo + "\">" +
                "<merId>" + CPGlobalInfo.merchantId + "</merId>" +
                "<merDate>" + CPGlobalInfo.tranDate + "</merDate>" +
                "<merOrderNo>" + CPGlobalInfo.merOrderNo + "</merOrderNo>" +
                "</CpPay>";
        // If encodeNew throws, the stack trace is printed and requestXml keeps the plain XML built
        // above.
        try {
            LogUtils.i("MUPSign请求内容reqContent=[" + requestXml + "]");
            requestXml = Utils.encodeNew(requestXml).replaceAll("\\n", "");
            LogUtils.i("MUPSign加密后的请求内容reqContent=[" + requestXml + "]");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected XMLData.CodeData doInBackground(Integer... params) {
        // There are two transport paths: with isBuildJar the request runs on HttpTaskExecutor
        // while this thread polls the shared fields; otherwise HttpUtils.post2 is called directly,
        // and an IOException leaves netResult null.
        if (CPGlobalInfo.isBuildJar) {
            HttpPostTask task = Utils.getHttpTask(AsyGlobalInfo.httpURL + "/payServer", requestXml);
            AsyGlobalInfo.taskExecutor = new HttpTaskExecutor(activity);
            AsyGlobalInfo.currentHttpTask = task;
            AsyGlobalInfo.taskExecutor.execute(task);
            // The loop sleeps 600 ms for each i from 0 to 300, which is at most 301 sleeps or
            // about 180.6 s. It then breaks with netResult still null, returns null below, and
            // onPostExecute reports 9801.
            int i = 0;
            while (AsyGlobalInfo.netResult == null) {
                // Once currentHttpTask has been cleared, the wait ends at once with null.
                if (AsyGlobalInfo.currentHttpTask == null) {
                    AsyGlobalInfo.currentHttpTask = null;
                    return null;
                } else if (i > 300) {
                    break;
                } else {
                    i++;
                    try {
                        Thread.sleep(600);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            try {
                AsyGlobalInfo.netResult = HttpUtils.post2(AsyGlobalInfo.httpURL + "/payServer", requestXml);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (AsyGlobalInfo.netResult == null) {
            return null;
        }
        LogUtils.i("MUPSign返回结果netResult=[" + AsyGlobalInfo.netResult + "]");
        // When decodeNew rejects the reply, netResult is reset and a fresh CodeData is returned
        // rather than null, which keeps onPostExecute out of the 9801 timeout branch.
        if (Utils.decodeNew(AsyGlobalInfo.netResult) == false) {
            AsyGlobalInfo.netResult = null;
            LogUtils.i("AsyGlobalInfo.respDesc = [" + AsyGlobalInfo.respDesc + "]");
            return new XMLData().new CodeData();
        }
        LogUtils.i("解析后=[" + AsyGlobalInfo.netResult + "]");
        XMLParser parser = new XMLParser();
        // Any parse exception returns null, which onPostExecute reports as 9801, the same as a
        // timeout.
        try {
            parser.setParserTag(6);
            parser.parser(new StringReader(AsyGlobalInfo.netResult));
            orderInfoResp = parser.getOrderInfo_resp();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return parser.getCodeData();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Utils.showDialogSafety(activity, loadingDialog);
    }

    @Override
    protected void onPostExecute(XMLData.CodeData result) {
        // Cleared first so the next query's polling loop starts from null and waits for its own
        // reply.
        AsyGlobalInfo.netResult = null;
        Utils.closeDialogSafety(activity, loadingDialog);
        if (result == null) {
            if (!activity.isFinishing()) {
                Utils.returnResultInfo(activity, "9801", "网络链接超时", "");
            }
        } else if ((result.getRespCode() == null) || (result.getRespCode().equals(""))) {
            if (AsyGlobalInfo.respCode == null || AsyGlobalInfo.respCode.equals("")) {
                if (!activity.isFinishing()) {
                    Utils.returnResultInfo(activity, "9806", "状态未知，请到后台查询！", "");
                }
            } else if (!activity.isFinishing()) {
                Utils.returnResultInfo(activity, AsyGlobalInfo.respCode, AsyGlobalInfo.respDesc, "");
            }
        } else if (result.getRespCode().equals("0000")) {
            LogUtils.i("orderInfo_resp=[" + orderInfoResp + "]");
            try {
                orderInfoResp = new String(Base64.decode(orderInfoResp.toString().getBytes("utf-8"), 0));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                Utils.returnResultInfo(activity, "9806", "状态未知，请到后台查询！", orderInfoResp);
            }
            LogUtils.i("Base64解码后orderInfo_resp=[" + orderInfoResp + "]");
            if (!activity.isFinishing()) {
                Utils.returnResultInfo(activity, "0000", "支付成功！", orderInfoResp);
            }
        } else if ("1018".equals(result.getRespCode()) || "0001".equals(result.getRespCode()) ||
                "1011".equals(result.getRespCode())) {
            if (CPGlobalInfo.isGivenTranType) {
                Utils.returnResultInfo(activity, result.getRespCode(), result.getRespDesc(), "");
            }
        } else {
            // Any other code is passed through with the server's own description.
            Utils.returnResultInfo(activity, result.getRespCode(), result.getRespDesc(), "");
        }

    }


}
