/*
 * Lets an implementer be given an RxJava PublishSubject carrying IManagerIntent subtypes.
 */
package com.kf.universal.pay.onecar.manager

import io.reactivex.subjects.PublishSubject

interface IPublishSubject<T : IManagerIntent> {
	fun setPublishSubject(subject: PublishSubject<T>)
}
