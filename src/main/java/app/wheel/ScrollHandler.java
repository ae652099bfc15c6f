/*
 * Handler that turns the wheel tasks' message codes into WheelView calls: 1000 redraws, 2000
 * starts a FLING smooth scroll, and 3000 selects the current item. Other codes are ignored.
 */
package app.wheel;

import android.os.Handler;
import android.os.Message;

import com.zalnolia.talrarix.common.widget.wheelview.WheelView;

/**
 * 处理滚轮的刷新、惯性滚动结束和选中消息
 */

public final class ScrollHandler extends Handler {
    private final WheelView wheelView;

    public ScrollHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message message) {
            // Posting through this Handler runs these view calls on the thread of the looper it
            // was created on, rather than on the thread that sent the message.
            switch (message.what) {
                // 重绘
                case 1000:
                    wheelView.invalidate();
                    break;
                // 惯性滚动结束后对齐
                case 2000:
                    wheelView.smoothScroll(WheelView.Action.FLING);
                    break;
                // 滚动停止,选中条目
                case 3000:
                    wheelView.onItemSelected();
                    break;
            }
    }
}
