package com.norsalor.liquidation.upl;

import com.norsalor.liquidation.upl.config.ApplicationProperties;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.security.servlet.UserDetailsServiceAutoConfiguration;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.data.jpa.repository.config.EnableJpaAuditing;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.web.client.RestTemplate;

/**
 * Starts the back end. Sign-in goes through the OAuth issuer, so no local user store is set up.
 */
@SpringBootApplication(exclude = UserDetailsServiceAutoConfiguration.class)
@EnableConfigurationProperties(ApplicationProperties.class)
@EnableAsync
@EnableJpaAuditing(auditorAwareRef = "springSecurityAuditorAware")
public class UplApp {

    public static void main(String[] args) {
        SpringApplication.run(UplApp.class, args);
    }

    /**
     * Shared client for the OAuth issuer and the tag lookup endpoint.
     */
    @Bean
    public RestTemplate restTemplate() {
        return new RestTemplate();
    }
}
