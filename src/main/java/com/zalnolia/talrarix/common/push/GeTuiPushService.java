package com.zalnolia.talrarix.common.push;

import com.igexin.sdk.PushService;

/**
 * 类描述：个推
 */
public class GeTuiPushService extends PushService {
}
