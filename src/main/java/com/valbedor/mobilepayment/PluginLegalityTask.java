/*
 * Sends the Init.Req check for this plugin and merchant and, when it succeeds, starts the order
 * verification step. The constructor builds and encodes the XML. doInBackground posts it to
 * /payServer, waits on AsyGlobalInfo.netResult the same way the payment query does, then decodes
 * it and parses it into a CodeData plus the static pluginLegalData. onPostExecute checks the
 * response code, can verify the config file hash, updates MainActivity.initInfo and launches
 * VerifyOrderTask with the same handler.
 */
package com.valbedor.mobilepayment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;

import com.valbedor.mobilepayment.activity.MainActivity;
import com.valbedor.mobilepayment.global.AsyGlobalInfo;
import com.valbedor.mobilepayment.global.CPGlobalInfo;
import com.valbedor.mobilepayment.utils.LogUtils;
import com.valbedor.mobilepayment.utils.Utils;
import com.valbedor.mobilepayment.utils.XMLData;
import com.valbedor.mobilepayment.utils.XMLParser;

import java.io.IOException;
import java.io.StringReader;

/**************************************
 *插件合法性请求
 * 
 **************************************/
public class PluginLegalityTask extends AsyncTask<Integer, Integer, XMLData.CodeData> 
{
	String requestXml = "";
	Handler handler;
	Activity activity;
	/**
	 * Static: written by doInBackground and read by onPostExecute. Every instance shares it, so
	 * readers see the latest run's data.
	 */
	public static XMLData.PluginLegalData pluginLegalData;
	
	public PluginLegalityTask(Activity activity,Handler _handler)
	{
		this.activity = activity;
		this.handler = _handler;
		
		requestXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
				+"<CpPay application=\"Init.Req\" version=\""+CPGlobalInfo.Version +"\" pluginVersion=\""+CPGlobalInfo.configVersion
				+"\" terminalModel=\""+CPGlobalInfo.terminalModel+"\" terminalOs=\""+CPGlobalInfo.terminalOs
				+"\" terminalPhysicalNo=\""+CPGlobalInfo.terminalPhysicalNo+"\">"
					+"<configVersion>"+CPGlobalInfo.configVersion+"</configVersion>"
					+"<merchantId>"+CPGlobalInfo.merchantId+"</merchantId>"
				+"</CpPay>";
		// An encoding exception is only printed, and requestXml then stays the plain XML.
		try
		{
			LogUtils.i("插件合法性请求内容reqContent="+requestXml);
			requestXml = Utils.encodeNew(requestXml);
			LogUtils.i("插件合法性加密后的请求内容reqContent=["+requestXml+"]");
		}catch(Exception e)
		{
			e.printStackTrace();				
		}
	}
	
	@Override
	protected XMLData.CodeData doInBackground(Integer... params) 
	{
		if(CPGlobalInfo.isBuildJar){
			
			HttpPostTask task = Utils.getHttpTask(AsyGlobalInfo.httpURL+"/payServer",requestXml);
			AsyGlobalInfo.taskExecutor = new HttpTaskExecutor(activity);
			AsyGlobalInfo.currentHttpTask = task;
			AsyGlobalInfo.taskExecutor.execute(task);
			
			// Waits at most 201 sleeps of 300 ms, for i from 0 to 200, or about 60.3 s. It then
			// falls through with netResult null and returns null, which onPostExecute reports as
			// 9801.
			int i=0;
			while(AsyGlobalInfo.netResult == null) {
				// A cleared currentHttpTask ends the wait at once with null.
				if(AsyGlobalInfo.currentHttpTask == null){
					AsyGlobalInfo.currentHttpTask = null;
					return null;
				}
				
				if(i>200){
					break;
				}
				++i;
				try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			
		}else{
			try {
				AsyGlobalInfo.netResult = HttpUtils.post2(AsyGlobalInfo.httpURL+"/payServer", requestXml);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		if (AsyGlobalInfo.netResult == null) {
			return null;
		}
		
		LogUtils.i("CPGlobalInfo.netResult=["+AsyGlobalInfo.netResult+"]");
		
		// An empty reply is only logged and still goes on to decoding.
		if (AsyGlobalInfo.netResult.equals(""))
		{
			LogUtils.i("is kong");
		}
		
		if (AsyGlobalInfo.netResult != null) {
			
			LogUtils.i("插件合法性验证返回结果netResult=["+AsyGlobalInfo.netResult+"]");
			// A rejected reply resets netResult and returns a fresh CodeData rather than null, so
			// the timeout branch is not taken.
			if(Utils.decodeNew(AsyGlobalInfo.netResult)==false){
				AsyGlobalInfo.netResult = null;
				return(new XMLData().new CodeData());
			}
		}

		LogUtils.i("解析后=["+AsyGlobalInfo.netResult+"]");
		
		XMLParser parser = new XMLParser();
		// Parse exceptions are printed but do not end the method; pluginLegalData and the CodeData
		// are still read from the parser afterwards.
		try 
		{
			parser.setParserTag(1);
			parser.parser(new StringReader(AsyGlobalInfo.netResult));
	
		}catch(Exception e)
		{
			e.printStackTrace();			
		}
		
		pluginLegalData = parser.getPluginLegalData();
	
		return (parser.getCodeData());
	}
	
	@Override
	protected void onPostExecute(XMLData.CodeData result)
	{
		// Reset before anything else so a later task's polling loop does not see this reply.
		AsyGlobalInfo.netResult = null;
		if(result==null)
		{
			if(!activity.isFinishing()){
				Utils.returnResultInfo(activity,"9801", "网络连接超时", "");
			}
		}
		else
		{
			if((result.getRespCode()!=null)&&(!result.getRespCode().equals("")))
			{
				if(result.getRespCode().equals("0000"))
				{
					// With a non-empty CPGlobalInfo.configFile, the MD5 of the returned config
					// text, trimmed and followed by terminalPhysicalNo, must equal the trimmed
					// returned hash. For example, text " abc " and number "123" hash "abc123".
					// Only a match stores the file and moves on; a mismatch ends with 9810.
					if(CPGlobalInfo.configFile != null && !CPGlobalInfo.configFile.equals("")){
						
						String newHash = Utils.getMD5(pluginLegalData.getConfigFile().trim()+CPGlobalInfo.terminalPhysicalNo);
						boolean flag = newHash.equals(pluginLegalData.getConfigFileHash().trim());
						LogUtils.i("flag=["+flag+"]");
						if(flag){
							Utils.updateConfigFileNew(activity, CPGlobalInfo.configFile);
							MainActivity.initInfo.setText("正在验证订单");
							// VerifyOrderTask continues the chain with the same handler.
							new VerifyOrderTask(activity, handler, 1).execute();
						}else{
							Utils.returnResultInfo(activity,"9810", "配置文件验证失败", "");
						}
					}else{
						MainActivity.initInfo.setText("正在验证订单");
						new VerifyOrderTask(activity, handler, 1).execute();
					}
				}else{
					// Any other non-empty code is returned with the server's description, prefixed
					// by the init failure text.
					Utils.returnResultInfo(activity,result.getRespCode(), "初始化失败，"+result.getRespDesc(), "");
				}
			}
			else
			{
				// An empty code uses the global respCode and respDesc when they are set, and 9803
				// otherwise.
				if(AsyGlobalInfo.respCode!=null&&!AsyGlobalInfo.respCode.equals("")){
					if(!activity.isFinishing()){
						Utils.returnResultInfo(activity,AsyGlobalInfo.respCode, AsyGlobalInfo.respDesc, "");
					}
				}else{
					if(!activity.isFinishing()){
						Utils.returnResultInfo(activity,"9803", "初始化报文解析失败", "");
					}
				}
			}
		}
	}
	

}
