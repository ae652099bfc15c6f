/*
 * Declares the presenter contract for the member basic-info screen.
 */
package com.talrarix.elder.person_center.member.presenter

import mvp.IPresenter

interface EBasicInfoContract {
	interface Presenter : IPresenter
}
