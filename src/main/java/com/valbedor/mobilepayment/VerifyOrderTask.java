/*
 * Verifies an order with the payment server. The constructor builds and encodes the request XML
 * from CPGlobalInfo. doInBackground posts it, keeps the raw reply in the shared
 * AsyGlobalInfo.netResult, and parses it into a CodeData. onPostExecute clears netResult, then
 * sends type to the handler on code 0000 or reports an error result.
 */
package com.valbedor.mobilepayment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;

import com.valbedor.mobilepayment.global.AsyGlobalInfo;
import com.valbedor.mobilepayment.global.CPGlobalInfo;
import com.valbedor.mobilepayment.utils.LogUtils;
import com.valbedor.mobilepayment.utils.Utils;
import com.valbedor.mobilepayment.utils.XMLData;
import com.valbedor.mobilepayment.utils.XMLParser;

import java.io.IOException;
import java.io.StringReader;

/**************************************
 *订单验证请求
 *验证通过后向 handler 发送 what 为 type 的消息
 *
 **************************************/
public class VerifyOrderTask extends AsyncTask<Integer, Integer, XMLData.CodeData>
{
	String requestXml = "";
	Handler handler;
	Activity activity;
	int type;

	public VerifyOrderTask(Activity activity, Handler _handler, int type)
	{
		this.activity = activity;
		this.handler = _handler;
		this.type = type;

		// The request is built once, here, so the CPGlobalInfo fields must be set before
		// construction.
		requestXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
				+"<CpPay application=\"VerifyOrder.Req\" version=\""+CPGlobalInfo.Version +"\" pluginVersion=\""+CPGlobalInfo.configVersion
				+"\" terminalModel=\""+CPGlobalInfo.terminalModel+"\" terminalOs=\""+CPGlobalInfo.terminalOs
				+"\" pluginSerialNo=\""+CPGlobalInfo.pluginSerialNo+"\" terminalPhysicalNo=\""+CPGlobalInfo.terminalPhysicalNo+"\">"
					+"<merId>"+CPGlobalInfo.merchantId+"</merId>"
					+"<orderInfo>"+CPGlobalInfo.orderInfo+"</orderInfo>"
				+"</CpPay>";
		try
		{
			LogUtils.i("订单验证请求内容reqContent="+requestXml);
			// If encoding throws, the plain XML stays in requestXml and is sent as is.
			requestXml = Utils.encodeNew(requestXml);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected XMLData.CodeData doInBackground(Integer... params)
	{
		try {
			AsyGlobalInfo.netResult = HttpUtils.post2(AsyGlobalInfo.httpURL+"/payServer", requestXml);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// When the post throws, netResult keeps its earlier value, and a null value yields the
		// 9801 timeout result.
		if (AsyGlobalInfo.netResult == null) {
			return null;
		}

		LogUtils.i("订单验证返回结果netResult=["+AsyGlobalInfo.netResult+"]");
		if(Utils.decodeNew(AsyGlobalInfo.netResult)==false){
			AsyGlobalInfo.netResult = null;
			// An empty CodeData has no response code, which onPostExecute reports as 9803.
			return(new XMLData().new CodeData());
		}

		XMLParser parser = new XMLParser();
		try
		{
			parser.setParserTag(2);
			parser.parser(new StringReader(AsyGlobalInfo.netResult));
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		// A parse error still returns the parser's CodeData, possibly without a response code,
		// which again gives 9803.
		return (parser.getCodeData());
	}

	@Override
	protected void onPostExecute(XMLData.CodeData result)
	{
		AsyGlobalInfo.netResult = null;
		// Nothing is reported once the activity is finishing.
		if(activity.isFinishing()){
			return;
		}
		if(result==null)
		{
			Utils.returnResultInfo(activity,"9801", "网络连接超时", "");
		}
		else if(result.getRespCode()==null||result.getRespCode().equals(""))
		{
			Utils.returnResultInfo(activity,"9803", "订单验证报文解析失败", "");
		}
		else if(result.getRespCode().equals("0000"))
		{
			handler.sendEmptyMessage(type);
		}
		else
		{
			Utils.returnResultInfo(activity,result.getRespCode(), "订单验证失败，"+result.getRespDesc(), "");
		}
	}
}
