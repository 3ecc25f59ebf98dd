package com.didi.drn.business.delegate;

/** Stand-in for the DRN engine's result of loading a page: a type only. */
public class LoadResult {
}
