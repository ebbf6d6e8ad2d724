package com.norsalor.liquidation.upl.web.rest;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.springframework.http.HttpHeaders.AUTHORIZATION;
import static org.springframework.http.MediaType.APPLICATION_JSON;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.*;
import static org.springframework.test.web.client.response.MockRestResponseCreators.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;
import com.norsalor.liquidation.upl.domain.AppUser;
import com.norsalor.liquidation.upl.domain.AppUserLogin;
import com.norsalor.liquidation.upl.domain.enumeration.Role;
import com.norsalor.liquidation.upl.repository.AppUserLoginRepository;
import com.norsalor.liquidation.upl.repository.AppUserRepository;
import com.norsalor.liquidation.upl.security.jwt.TokenProvider;
import com.norsalor.liquidation.upl.service.SsoService;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpMethod;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.client.RestTemplate;

/**
 * Sign-in, its settings and sign-out; the OAuth issuer is faked on the program's RestTemplate.
 */
@SpringBootTest(properties = "application.oauth.mobile.require-hardware-backed-key-store=true")
@AutoConfigureMockMvc
@Transactional
class UserJWTControllerTest {

    private static final String ISSUER = "http://localhost:8180";

    private static final String WEB = "/oauth2/v1/userinfo";

    private static final String MOBILE = "/oauth2/default/v1/userinfo";

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private TokenProvider tokenProvider;

    @Autowired
    private AppUserRepository appUserRepository;

    @Autowired
    private AppUserLoginRepository appUserLoginRepository;

    @Autowired
    private RestTemplate restTemplate;

    @Autowired
    private SsoService ssoService;

    private MockRestServiceServer issuer;

    @BeforeEach
    void fakeIssuer() {
        issuer = MockRestServiceServer.bindTo(restTemplate).build();
    }

    @AfterEach
    void issuerCalled() {
        issuer.verify();
    }

    @Test
    void webSignIn() throws Exception {
        AppUser user = activeUser("web@example.com");
        expectToken("code-1", "access-1");
        expectUserinfo(WEB, "access-1", user.getEmail());

        assertSignedIn(signIn("authenticate", "code-1"), user);
    }

    @Test
    void mobileSignInWithoutCodeExchange() throws Exception {
        AppUser user = activeUser("mobile@example.com");
        expectUserinfo(MOBILE, "access-2", user.getEmail());

        assertSignedIn(signIn("authenticate-mobile", "access-2"), user);
    }

    /** Two users signing in at once: each request to the issuer carries its own user's token. */
    @Test
    void simultaneousSignInsSendTheirOwnTokens() throws Exception {
        AppUser first = activeUser("first@example.com");
        expectUserinfo(MOBILE, "access-5", "second@example.com");
        expectUserinfo(MOBILE, "access-4", first.getEmail());
        ClientHttpRequestFactory toIssuer = restTemplate.getRequestFactory();
        AtomicBoolean secondStarted = new AtomicBoolean();
        // the second sign-in runs while the first one's request to the issuer is being made
        restTemplate.setRequestFactory((uri, method) -> {
            if (!secondStarted.getAndSet(true)) {
                assertThat(ssoService.authenticateAccessCode("access-5").getEmail()).isEqualTo("second@example.com");
            }
            return toIssuer.createRequest(uri, method);
        });

        assertSignedIn(signIn("authenticate-mobile", "access-4"), first);
    }

    @Test
    void authInfo() throws Exception {
        String body = mockMvc.perform(get("/api/auth-info")).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();

        assertThat((String) JsonPath.read(body, "$.loginUrl"))
            .startsWith(ISSUER + "/oauth2/v1/authorize?")
            .contains("client_id=upl-web", "redirect_uri=http%3A%2F%2Flocalhost%3A8080%2Flogin", "response_type=code")
            .contains("response_mode=query", "scope=openid+profile+email")
            .containsPattern("state=[\\w-]{10}(&|$)");
        assertThat((String) JsonPath.read(body, "$.logoutUrl"))
            .isEqualTo(ISSUER + "/login/signout?fromURI=http%3A%2F%2Flocalhost%3A8080%2Flogout");
    }

    @Test
    void authInfoMobile() throws Exception {
        mockMvc
            .perform(get("/api/auth-info-mobile"))
            .andExpect(status().isOk())
            .andExpect(jsonPath("$.clientId").value("upl-mobile"))
            .andExpect(jsonPath("$.issuerUrl").value(ISSUER + "/oauth2/default"))
            .andExpect(jsonPath("$.redirectUri").value("com.norsalor.upl:/callback"))
            .andExpect(jsonPath("$.endSessionRedirectUri").value("com.norsalor.upl:/logout"))
            .andExpect(jsonPath("$.discoveryUri").value(ISSUER + "/oauth2/default/.well-known/openid-configuration"))
            .andExpect(jsonPath("$.requireHardwareBackedKeyStore").value(true))
            .andExpect(jsonPath("$.scopes").value(contains("openid", "profile", "email", "offline_access")));
    }

    /** Two sign-ins in the same second are two logins that sign out apart. */
    @Test
    void logoutClosesOnlyTheLoginOfItsToken() throws Exception {
        AppUser user = activeUser("logout@example.com");
        expectUserinfo(MOBILE, "access-3", user.getEmail());
        expectUserinfo(MOBILE, "access-3", user.getEmail());
        String first = signIn("authenticate-mobile", "access-3");
        String second = signIn("authenticate-mobile", "access-3");

        mockMvc
            .perform(get("/api/logout").header(AUTHORIZATION, "Bearer " + first))
            .andExpect(status().isOk())
            .andExpect(jsonPath("$.message").value("Logout successfully."));
        assertThat(appUserLoginRepository.findByToken(first).orElseThrow().getLogoutDate()).isEqualTo(LocalDate.now());
        assertThat(appUserLoginRepository.findByToken(second).orElseThrow().getLogoutDate()).isNull();

        String noLogin = tokenProvider.createToken(new UsernamePasswordAuthenticationToken("0", null, List.of()), false);
        mockMvc.perform(get("/api/logout").header(AUTHORIZATION, "Bearer " + noLogin)).andExpect(status().isBadRequest());
    }

    @Test
    void refusedSignIns() throws Exception {
        List<String> emails = List.of(
            "nobody@example.com",
            appUserRepository.save(new AppUser().email("inactive@example.com").status(false)).getEmail()
        );
        for (String email : emails) {
            expectToken("code-" + email, "web-" + email);
            expectUserinfo(WEB, "web-" + email, email);
            expectUserinfo(MOBILE, "mobile-" + email, email);
        }
        String refusal = "{\"error\":\"invalid_grant\",\"error_description\":\"refused\"}";
        issuer.expect(requestTo(ISSUER + "/oauth2/v1/token")).andRespond(withBadRequest().contentType(APPLICATION_JSON).body(refusal));
        issuer.expect(requestTo(ISSUER + MOBILE)).andRespond(withUnauthorizedRequest().contentType(APPLICATION_JSON).body(refusal));

        for (String email : emails) {
            signInRequest("authenticate", "code-" + email).andExpect(status().isUnauthorized());
            signInRequest("authenticate-mobile", "mobile-" + email).andExpect(status().isUnauthorized());
        }
        signInRequest("authenticate", "bad").andExpect(status().isBadRequest());
        signInRequest("authenticate-mobile", "bad").andExpect(status().isBadRequest());
    }

    private AppUser activeUser(String email) {
        return appUserRepository.save(new AppUser().email(email).role(Role.TERRITORY_MANAGER).status(true));
    }

    private void expectToken(String code, String accessToken) {
        issuer
            .expect(requestTo(ISSUER + "/oauth2/v1/token"))
            .andExpect(method(HttpMethod.POST))
            .andExpect(header(AUTHORIZATION, "Basic dXBsLXdlYjp1cGwtd2ViLXNlY3JldA==")) // upl-web:upl-web-secret
            .andExpect(content().formDataContains(Map.of("grant_type", "authorization_code", "code", code)))
            .andExpect(content().formDataContains(Map.of("redirect_uri", "http://localhost:8080/login")))
            .andRespond(withSuccess("{\"access_token\":\"" + accessToken + "\"}", APPLICATION_JSON));
    }

    private void expectUserinfo(String path, String accessToken, String email) {
        issuer
            .expect(requestTo(ISSUER + path))
            .andExpect(method(HttpMethod.GET))
            .andExpect(header(AUTHORIZATION, "Bearer " + accessToken))
            .andRespond(withSuccess("{\"email\":\"" + email + "\"}", APPLICATION_JSON));
    }

    private ResultActions signInRequest(String route, String code) throws Exception {
        return mockMvc.perform(post("/api/" + route).contentType(APPLICATION_JSON).content("{\"code\":\"" + code + "\"}"));
    }

    private String signIn(String route, String code) throws Exception {
        String body = signInRequest(route, code).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        return JsonPath.read(body, "$.id_token");
    }

    private void assertSignedIn(String jwt, AppUser user) {
        Authentication auth = tokenProvider.getAuthentication(jwt);
        assertThat(auth.getName()).isEqualTo(user.getId().toString());
        assertThat(auth.getAuthorities()).extracting(GrantedAuthority::getAuthority).containsExactly(user.getRole().name());
        AppUserLogin login = appUserLoginRepository.findByToken(jwt).orElseThrow();
        assertThat(login.getAppUser()).isEqualTo(user);
        assertThat(login.getLoginDate()).isEqualTo(LocalDate.now());
    }
}
