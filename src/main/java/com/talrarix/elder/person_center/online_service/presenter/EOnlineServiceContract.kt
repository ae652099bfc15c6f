/*
 * Declares the presenter contract for the online service chat screen.
 */
package com.talrarix.elder.person_center.online_service.presenter

import mvp.IPresenter

interface EOnlineServiceContract {
	interface Presenter : IPresenter
}
