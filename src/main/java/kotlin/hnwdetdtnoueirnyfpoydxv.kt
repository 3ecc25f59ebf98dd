package kotlin

/**
 * Empty generic interface; no member uses the type parameter R.
 */
interface hnwdetdtnoueirnyfpoydxv<R>
