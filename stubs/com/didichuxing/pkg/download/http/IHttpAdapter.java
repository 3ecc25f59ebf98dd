package com.didichuxing.pkg.download.http;

/** Stand-in for the offline-package SDK's HTTP transport (a type only). */
public interface IHttpAdapter {
}
