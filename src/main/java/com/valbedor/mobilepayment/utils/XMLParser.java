/*
 * Parses a reply with an XML pull parser, storing each element's trimmed text by element name.
 * Code and description, and under tag 1 the config file and hash, go into its own data objects;
 * merchant, order, date, serial number and under tag 1 the config version go straight into
 * CPGlobalInfo. setParserTag must be called before parser, since the tag decides which elements
 * are taken.
 */
package com.valbedor.mobilepayment.utils;

import android.util.Xml;

import com.valbedor.mobilepayment.global.CPGlobalInfo;

import org.xmlpull.v1.XmlPullParser;

import java.io.Reader;

/**************************************
 *解析 CpPay 返回报文
 *parserTag：1 插件合法性（Init），2 订单验证，6 支付结果查询
 *
 **************************************/
public class XMLParser {
	/**
	 * While still 0, only the elements not tied to a tag are stored.
	 */
	private int parserTag = 0;
	private XMLData xmlData = new XMLData();
	private XMLData.CodeData codeData = xmlData.new CodeData();
	private XMLData.PluginLegalData pluginLegalData = xmlData.new PluginLegalData();
	private String orderInfo_resp = "";

	public void setParserTag(int tag) {
		parserTag = tag;
	}

	public void parser(Reader reader) throws Exception {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(reader);
		int event = parser.getEventType();
		// The element whose text is being read; it is cleared at each end tag, so text after a
		// closing tag is ignored.
		String name = null;
		while (event != XmlPullParser.END_DOCUMENT) {
			if (event == XmlPullParser.START_TAG) {
				name = parser.getName();
			} else if (event == XmlPullParser.TEXT && name != null) {
				// Text is trimmed, so an element holding only spaces stores an empty string.
				setValue(name, parser.getText().trim());
			} else if (event == XmlPullParser.END_TAG) {
				name = null;
			}
			event = parser.next();
		}
	}

	private void setValue(String name, String text) {
		if ("respCode".equals(name)) {
			codeData.setRespCode(text);
		} else if ("respDesc".equals(name)) {
			codeData.setRespDesc(text);
		} else if ("merId".equals(name) || "merchantId".equals(name)) {
			CPGlobalInfo.merchantId = text;
		} else if ("merOrderNo".equals(name)) {
			CPGlobalInfo.merOrderNo = text;
		} else if ("merDate".equals(name)) {
			CPGlobalInfo.tranDate = text;
		} else if ("pluginSerialNo".equals(name)) {
			CPGlobalInfo.pluginSerialNo = text;
		} else if (parserTag == 1 && "configFile".equals(name)) {
			// 服务端下发了新的配置文件，校验通过后由 Utils.updateConfigFileNew 保存
			pluginLegalData.setConfigFile(text);
			CPGlobalInfo.configFile = text;
		} else if (parserTag == 1 && "configFileHash".equals(name)) {
			pluginLegalData.setConfigFileHash(text);
		} else if (parserTag == 1 && "configVersion".equals(name)) {
			CPGlobalInfo.configVersion = text;
		} else if (parserTag == 6 && "orderInfo".equals(name)) {
			orderInfo_resp = text;
		}
	}

	public XMLData.CodeData getCodeData() {
		return codeData;
	}

	public XMLData.PluginLegalData getPluginLegalData() {
		return pluginLegalData;
	}

	public String getOrderInfo_resp() {
		return orderInfo_resp;
	}
}
