/*
 * Starts the whole application with MockMvc and checks, in one test, which endpoints need a token.
 * The sign-in settings answer without one. The RFID scan list rejects a request with no header or
 * with a bearer value that is not a JWT. It accepts a request carrying a token minted by the
 * program's own TokenProvider for a freshly saved user.
 */
package com.norsalor.liquidation.upl;

import static org.hamcrest.Matchers.startsWith;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.norsalor.liquidation.upl.domain.AppUser;
import com.norsalor.liquidation.upl.domain.enumeration.Role;
import com.norsalor.liquidation.upl.repository.AppUserRepository;
import com.norsalor.liquidation.upl.security.jwt.TokenProvider;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The program starts with its own wiring: the sign-in settings are open, the rest of the API needs
 * a JWT.
 */
@SpringBootTest
@AutoConfigureMockMvc
class UplAppTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private TokenProvider tokenProvider;

    @Autowired
    private AppUserRepository appUserRepository;

    @Test
    void startsAndGuardsTheApi() throws Exception {
        // No Authorization header is sent, so a 200 here shows the endpoint is open; the prefix
        // pins the authorize address on localhost:8180, so this literal must follow that setting.
        mockMvc
            .perform(get("/api/auth-info"))
            .andExpect(status().isOk())
            .andExpect(jsonPath("$.loginUrl").value(startsWith("http://localhost:8180/oauth2/v1/authorize?")));

        // A missing header and an unparseable token must both give 401, not 403.
        mockMvc.perform(get("/api/rfid-scans")).andExpect(status().isUnauthorized());
        mockMvc.perform(get("/api/rfid-scans").header("Authorization", "Bearer not-a-jwt")).andExpect(status().isUnauthorized());

        // Saved first so the generated id exists; the token's principal is that id, not the email,
        // and its only authority is ROLE_USER.
        AppUser user = appUserRepository.save(new AppUser().email("start@example.com").role(Role.ROLE_USER).status(true));
        String jwt = tokenProvider.createToken(
            new UsernamePasswordAuthenticationToken(user.getId(), null, List.of(new SimpleGrantedAuthority("ROLE_USER"))),
            false
        );
        // The same request that was refused above now succeeds, so the only difference that
        // matters is the valid token.
        mockMvc.perform(get("/api/rfid-scans").header("Authorization", "Bearer " + jwt)).andExpect(status().isOk());
    }
}
