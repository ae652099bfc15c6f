/*
 * Declares the presenter contract for the image screen, adding no members.
 */
package com.talrarix.elder.unility.imagescale.presenter

import mvp.IPresenter

interface EImageScaleContract {
    interface Presenter : IPresenter
}
