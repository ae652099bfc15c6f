package app.contact.view;

import app.mvp.CommonView;

/**
 * 编辑联系地址：提交时只需加载状态
 */
public interface SpecialServiceView extends CommonView {
}
