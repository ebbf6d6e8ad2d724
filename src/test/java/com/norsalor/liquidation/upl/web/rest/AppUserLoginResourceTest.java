package com.norsalor.liquidation.upl.web.rest;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.http.HttpHeaders.AUTHORIZATION;
import static org.springframework.http.MediaType.APPLICATION_JSON;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import com.norsalor.liquidation.upl.domain.AppUser;
import com.norsalor.liquidation.upl.domain.AppUserLogin;
import com.norsalor.liquidation.upl.repository.AppUserLoginRepository;
import com.norsalor.liquidation.upl.repository.AppUserRepository;
import com.norsalor.liquidation.upl.security.jwt.TokenProvider;

import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.transaction.annotation.Transactional;

/**
 * The login records API and the ids it refuses.
 */
@SpringBootTest
@AutoConfigureMockMvc
@Transactional
class AppUserLoginResourceTest {

    private static final String URL = "/api/app-user-logins";

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private TokenProvider tokenProvider;

    @Autowired
    private AppUserRepository appUserRepository;

    @Autowired
    private AppUserLoginRepository appUserLoginRepository;

    private AppUser user;

    private AppUserLogin row;

    private String bearer;

    @BeforeEach
    void loginAndJwt() {
        user = appUserRepository.save(new AppUser().email("logins@example.com"));
        row = appUserLoginRepository.save(new AppUserLogin().token("t1").loginDate(LocalDate.of(2024, 3, 1)).appUser(user));
        bearer = "Bearer " + tokenProvider.createToken(new UsernamePasswordAuthenticationToken(user.getId(), null, List.of()), false);
    }

    @Test
    void createsPagesPatchesReplacesReadsAndDeletes() throws Exception {
        String one = URL + "/" + row.getId();
        mockMvc
            .perform(json(post(URL), "{\"token\":\"t2\",\"loginDate\":\"2024-03-01\",\"appUser\":{\"id\":" + user.getId() + "}}"))
            .andExpect(status().isCreated());
        mockMvc
            .perform(auth(get(URL + "?page=0&size=1&sort=id,desc")))
            .andExpect(status().isOk())
            .andExpect(jsonPath("$.length()").value(1))
            .andExpect(jsonPath("$[0].token").value("t2"))
            .andExpect(jsonPath("$[0].appUser.id").value(user.getId()))
            .andExpect(header().string("X-Total-Count", String.valueOf(appUserLoginRepository.count())))
            .andExpect(header().string("Link", containsString("page=1&size=1>; rel=\"next\"")));

        mockMvc
            .perform(json(patch(one), "{\"id\":" + row.getId() + ",\"logoutDate\":\"2024-03-02\"}"))
            .andExpect(status().isOk())
            .andExpect(jsonPath("$.token").value("t1"))
            .andExpect(jsonPath("$.loginDate").value("2024-03-01"))
            .andExpect(jsonPath("$.logoutDate").value("2024-03-02"))
            .andExpect(jsonPath("$.appUser.id").value(user.getId()));
        mockMvc.perform(json(put(one), "{\"id\":" + row.getId() + ",\"token\":\"t3\"}")).andExpect(status().isOk());
        mockMvc
            .perform(auth(get(one)))
            .andExpect(status().isOk())
            .andExpect(jsonPath("$.token").value("t3"))
            .andExpect(jsonPath("$.loginDate").isEmpty());

        mockMvc.perform(auth(delete(one))).andExpect(status().isNoContent());
        mockMvc.perform(auth(get(one))).andExpect(status().isNotFound());
    }

    @Test
    void refusesIdsThatDoNotFitAndCallsWithoutJwt() throws Exception {
        mockMvc.perform(json(post(URL), "{\"id\":" + row.getId() + ",\"token\":\"x\"}")).andExpect(status().isBadRequest());
        String unknown = "{\"id\":" + (row.getId() + 1000) + ",\"token\":\"x\"}";
        String[][] cases = { { "/" + row.getId(), "{}" }, { "/" + row.getId(), unknown }, { "/" + (row.getId() + 1000), unknown } };
        for (String[] pathAndBody : cases) {
            mockMvc.perform(json(put(URL + pathAndBody[0]), pathAndBody[1])).andExpect(status().isBadRequest());
            mockMvc.perform(json(patch(URL + pathAndBody[0]), pathAndBody[1])).andExpect(status().isBadRequest());
        }
        mockMvc.perform(get(URL)).andExpect(status().isUnauthorized());
    }

    private MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder request, String body) {
        return auth(request).contentType(APPLICATION_JSON).content(body);
    }

    private MockHttpServletRequestBuilder auth(MockHttpServletRequestBuilder request) {
        return request.header(AUTHORIZATION, bearer);
    }
}
