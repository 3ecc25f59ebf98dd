package com.didi.sdk.business.api;

/**
 * How a web page opens: its title, the query added to its URL, and whether the title bar shows.
 */
public final class WebPageParams {

    private WebPageParams() {
    }

    public static final class Options {
        public final String title;
        public final String query;
        public final boolean showTitleBar;

        /**
         * Values are copied at build; later builder calls do not change built options.
         */
        private Options(Builder b) {
            title = b.title;
            query = b.query;
            showTitleBar = b.showTitleBar;
        }

        public static final class Builder {
            private String title;
            private String query;
            /**
             * The title bar shows unless turned off.
             */
            private boolean showTitleBar = true;

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setQuery(String query) {
                this.query = query;
                return this;
            }

            public Builder setShowTitleBar(boolean showTitleBar) {
                this.showTitleBar = showTitleBar;
                return this;
            }

            public Options build() {
                return new Options(this);
            }
        }
    }
}
