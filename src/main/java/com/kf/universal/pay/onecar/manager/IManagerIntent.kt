/*
 * An empty marker type that IPublishSubject uses as the upper bound for its subjects.
 */
package com.kf.universal.pay.onecar.manager

interface IManagerIntent
