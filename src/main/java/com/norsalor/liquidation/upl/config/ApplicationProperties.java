package com.norsalor.liquidation.upl.config;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Properties specific to the application, under the {@code application} prefix. Keys it does not
 * hold, such as {@code application.oauth.*}, are read elsewhere with {@code @Value}.
 */
@ConfigurationProperties(prefix = "application")
public class ApplicationProperties {

    private final QodeNext qodeNext = new QodeNext();

    public QodeNext getQodeNext() {
        return qodeNext;
    }

    /**
     * The RFID tag lookup service; a tag is looked up at {@code <rfidEndpoint>?UID=<tag>}.
     */
    public static class QodeNext {

        private String rfidEndpoint;

        public String getRfidEndpoint() {
            return rfidEndpoint;
        }

        public void setRfidEndpoint(String rfidEndpoint) {
            this.rfidEndpoint = rfidEndpoint;
        }
    }
}
