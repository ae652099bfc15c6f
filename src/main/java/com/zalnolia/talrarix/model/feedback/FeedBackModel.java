package com.zalnolia.talrarix.model.feedback;

/*意见反馈 Model 类*/
public class FeedBackModel {

	/**
	 * KEY and VALUE stay null until they are assigned. This constructor sets nothing.
	 */
	public FeedBackModel(){}
	/*反馈主键 id*/
	public String KEY;
	/*选项名称*/
	public String VALUE;
	
}
