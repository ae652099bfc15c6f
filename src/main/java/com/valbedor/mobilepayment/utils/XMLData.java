/*
 * Holds values parsed from a reply: CodeData keeps the response code and description,
 * PluginLegalData the config file and its hash. Both are inner classes, so XMLParser creates them
 * through an XMLData instance.
 */
package com.valbedor.mobilepayment.utils;

/**************************************
 *返回报文解析出的数据
 *
 **************************************/
public class XMLData {

	public class CodeData {
		private String respCode;
		private String respDesc;

		public String getRespCode() {
			return respCode;
		}

		public void setRespCode(String respCode) {
			this.respCode = respCode;
		}

		public String getRespDesc() {
			return respDesc;
		}

		public void setRespDesc(String respDesc) {
			this.respDesc = respDesc;
		}
	}

	public class PluginLegalData {
		/**
		 * Empty rather than null when the reply has no such element.
		 */
		private String configFile = "";
		private String configFileHash = "";

		public String getConfigFile() {
			return configFile;
		}

		public void setConfigFile(String configFile) {
			this.configFile = configFile;
		}

		public String getConfigFileHash() {
			return configFileHash;
		}

		public void setConfigFileHash(String configFileHash) {
			this.configFileHash = configFileHash;
		}
	}
}
