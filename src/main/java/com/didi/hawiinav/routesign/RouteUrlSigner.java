/*
 * Computes a signature for route-server GET queries and stores it in the inherited signature
 * field, but only when HostConstant.ISENCRYPT is on.
 */
package com.didi.hawiinav.routesign;

import com.didi.hawiinav.http.RequestSigner;
import com.didi.hawiinav.outer.route.RouteConfig;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.constant.HostConstant;
import com.didi.map.request.SignedRequest;

public class RouteUrlSigner extends SignedRequest {
    public RouteConfig routeConfig;

    public RouteUrlSigner() {
        super();
    }

    public String resolveQuery(String webQuery) {
        String signedQuery = webQuery;
        // Signs a given query; a null query is returned as is
        if (webQuery != null && HostConstant.ISENCRYPT) {
            // The signed text joins the method, route server host, query and user agent with
            // newline separators, so changing their order or separators changes the signature.
            String source = "GET" + "\n"
                    + HostConstant.getROUTE_SERVER() + "\n"
                    + webQuery + "\n"
                    + "User-Agent：" + MapUtil.getUserAgent()+"\n";
            signature = RequestSigner.sign(source.getBytes());
        }
        // The query comes back unchanged; the signature is left in the inherited field rather than
        // in the returned string.
        return signedQuery;
    }
}
