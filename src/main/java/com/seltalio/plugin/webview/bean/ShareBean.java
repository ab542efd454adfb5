/*
 * Built once through Builder: the constructor takes the url, and the setters chain the optional
 * image, title and text onto a single instance.
 */
package com.seltalio.plugin.webview.bean;

/**
 * What the host's share screen shares, handed to it as JSON.
 */
public class ShareBean {

    private String url;
    private String imageUrl;
    private String title;
    private String text;

    public static class Builder {

        private final ShareBean bean = new ShareBean();

        public Builder(String url) {
            bean.url = url;
        }

        public Builder setImageUrl(String imageUrl) {
            bean.imageUrl = imageUrl;
            return this;
        }

        public Builder setTitle(String title) {
            bean.title = title;
            return this;
        }

        public Builder setText(String text) {
            bean.text = text;
            return this;
        }

        public ShareBean build() {
            // Hands back the builder's own instance, so setters called after build still change
            // it.
            return bean;
        }
    }
}
