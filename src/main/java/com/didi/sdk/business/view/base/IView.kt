package com.didi.sdk.business.view.base

/** A page part that a presenter drives. */
interface IView
