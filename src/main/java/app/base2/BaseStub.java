package app.base2;

import f3.b;

public final class BaseStub extends b {
}
