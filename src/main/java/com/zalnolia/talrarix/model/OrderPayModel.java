/*
 * Carries a payment request as an order type, a pay amount kept as text, a register number and one
 * untyped object. The nested PayObjectModel turns a string payload into a Java value. Its
 * modelType chooses how params_info is read, and for object and list kinds modelCls names the
 * class to load through the caller's class loader. Nothing in the outer class calls the nested
 * one.
 */
package com.zalnolia.talrarix.model;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;

public class OrderPayModel {
    private Object object;
    private int orderType;
    /** 支付金额 */
    private String payMoney;
    private String registerNumber;

    public Object getObject() {
        return object;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    /** 支付模型对象 */
    public static class PayObjectModel {
        private String key;
        private String listType;
        private String modelCls;
        private String modelType;
        private String params_info;

        /**
         * modelCls is appended with no separator. So modelCls "model.Foo" loads
         * "com.zalnolia.talrarix.model.Foo".
         */
        String packageName = "com.zalnolia.talrarix.";

        public String getKey() {
            return key;
        }

        public String getListType() {
            return listType;
        }

        public String getModelCls() {
            return modelCls;
        }

        public String getModelType() {
            return modelType;
        }

        public String getParams_info() {
            return params_info;
        }

        /** 按 modelType 解析 params_info，对象类型通过类加载器按类名加载 */
        public Object getPayObject(ClassLoader classLoader) {
            // A null or blank modelType returns null before any parsing.
            if (TextHelper.isBlankOrNull(modelType))
                return null;
            Object value = null;
            try {
                // Only modelType is lower-cased, so "INT" matches "int", while listType below is
                // compared as given. A modelType outside these cases returns null.
                switch (modelType.toLowerCase()) {
                    case "str":
                        value = params_info;
                        break;
                    case "int":
                        // The int result is boxed, so the caller receives an Integer.
                        value = TextHelper.parseIntOrZero(params_info);
                        break;
                    case "bool":
                        // Returns true only for "true" in any letter case; any other text, null
                        // included, gives false.
                        value = Boolean.parseBoolean(params_info);
                        break;
                    case "map":
                        // If the parsed map is not Serializable, this cast throws
                        // ClassCastException, and the catch turns it into a null result.
                        value = (Serializable) JsonUtils.parseStringMap(params_info);
                        break;
                    case "ser":
                    case "par":
                        // Loads the class named by packageName plus modelCls. A null classLoader
                        // or an unknown class ends in the catches and returns null.
                        value = JsonUtils.parseObject(params_info, classLoader.loadClass(packageName + modelCls));
                        break;
                    case "list":
                        // A list result needs a listType of "ser" or "par" in lower case; any
                        // other or blank listType returns null.
                        if (!TextHelper.isBlankOrNull(listType)) {
                            switch (listType) {
                                case "ser":
                                case "par":
                                    value = JsonUtils.parseArrayList(params_info,
                                            classLoader.loadClass(packageName + modelCls));
                                    break;
                            }
                        }
                        break;
                }
            } catch (ClassNotFoundException e) {
                // Both catches only print the trace. Value is assigned only after a parse
                // succeeds, so any failure returns null.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setListType(String listType) {
            this.listType = listType;
        }

        public void setModelCls(String modelCls) {
            this.modelCls = modelCls;
        }

        public void setModelType(String modelType) {
            this.modelType = modelType;
        }

        public void setParams_info(String params_info) {
            this.params_info = params_info;
        }
    }
}
