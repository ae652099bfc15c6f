package app.lifecycle;

import n30.a_2;
import n30.f_2;
import n30.k_2;
import n30.m_2;
import n30.q_2;
import n30.r_2;

public class StateLiveData<T> implements k_2<T, T>, r_2<T, T> {
    /**
     * Both methods use this same untilSource, whatever kind of upstream is wrapped.
     */
    final m_2<?> untilSource;

    public StateLiveData(m_2<?> untilSource) {
        this.untilSource = untilSource;
    }

    @Override
    public n50.a_2<T> a(f_2<T> upstream) {
        return upstream.Y(untilSource.Z(a_2.LATEST));
    }

    @Override
    public q_2<T> b(m_2<T> upstream) {
        return upstream.U(untilSource);
    }
}
