package com.norsalor.liquidation.upl.web.rest;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.norsalor.liquidation.upl.domain.AppUser;
import com.norsalor.liquidation.upl.domain.Distributor;
import com.norsalor.liquidation.upl.domain.RfidScan;
import com.norsalor.liquidation.upl.domain.enumeration.Role;
import com.norsalor.liquidation.upl.domain.enumeration.ScanStatus;
import com.norsalor.liquidation.upl.repository.AppUserRepository;
import com.norsalor.liquidation.upl.repository.DistributorRepository;
import com.norsalor.liquidation.upl.repository.RfidScanRepository;
import com.norsalor.liquidation.upl.security.jwt.TokenProvider;
import com.norsalor.liquidation.upl.service.dto.ProductDTO;
import com.norsalor.liquidation.upl.service.dto.RfidScanDTO;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.transaction.annotation.Transactional;

/**
 * The server sets status, date and owner of a new scan; PUT and PATCH store the body's products
 * with the scan; each criterion narrows the search; bad ids are refused as the javadoc says.
 */
@SpringBootTest
@AutoConfigureMockMvc
@Transactional
class RfidScanResourceTest {

    private static final String URL = "/api/rfid-scans";

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private TokenProvider tokenProvider;

    @Autowired
    private ObjectMapper objectMapper;

    @Autowired
    private AppUserRepository appUserRepository;

    @Autowired
    private DistributorRepository distributorRepository;

    @Autowired
    private RfidScanRepository rfidScanRepository;

    @Autowired
    private EntityManager em;

    private Long userId;

    private String jwt;

    @BeforeEach
    void signIn() {
        userId = appUserRepository.save(new AppUser().email("scan@example.com").role(Role.ROLE_USER).status(true)).getId();
        jwt = tokenProvider.createToken(
            new UsernamePasswordAuthenticationToken(userId, null, List.of(new SimpleGrantedAuthority("ROLE_USER"))),
            false
        );
    }

    private ResultActions call(MockHttpServletRequestBuilder request, String body) throws Exception {
        return mockMvc.perform(request.header("Authorization", "Bearer " + jwt).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    private RfidScanDTO read(ResultActions result) throws Exception {
        return objectMapper.readValue(result.andReturn().getResponse().getContentAsString(), RfidScanDTO.class);
    }

    @Test
    void createsUpdatesFindsAndDeletesScans() throws Exception {
        Long distributorId = distributorRepository.save(new Distributor().code("D-SCAN").name("Scan Traders").status(true)).getId();
        Instant before = Instant.now().truncatedTo(ChronoUnit.SECONDS);

        RfidScanDTO created = read(
            call(
                post(URL),
                """
                {"scanStatus":"COMPLETE","createdDate":"2000-01-01T00:00:00Z","appUser":{"id":424242},
                 "distributor":{"id":%d},"locationCity":"Pune","locationLat":18.5}""".formatted(distributorId)
            )
                .andExpect(status().isCreated())
        );
        Long id = created.getId();
        assertThat(created.getScanStatus()).isEqualTo(ScanStatus.SCANNING);
        assertThat(created.getCreatedDate()).isBetween(before, Instant.now());
        assertThat(created.getAppUser().getId()).isEqualTo(userId);
        assertThat(created.getDistributor().getId()).isEqualTo(distributorId);
        assertThat(created.getLocationLat()).isEqualTo(18.5);

        call(
            put(URL + "/" + id),
            """
            {"id":%d,"scanStatus":"SCANNING","createdDate":"%s","distributor":{"id":%d},"locationCity":"Pune",
             "products":[{"rfidTag":"TAG-PUT","quantity":1.0}]}""".formatted(id, created.getCreatedDate(), distributorId)
        )
            .andExpect(status().isOk());
        em.flush();
        em.clear();
        String patch = "{\"id\":%d,\"scanStatus\":\"COMPLETE\",\"products\":[{\"rfidTag\":\"TAG-PATCH\",\"quantity\":1.0}]}";
        call(patch(URL + "/" + id), patch.formatted(id)).andExpect(status().isOk()).andExpect(jsonPath("$.products.length()").value(2));
        em.flush();
        em.clear();

        RfidScanDTO found = read(call(get(URL + "/" + id), "").andExpect(status().isOk()));
        assertThat(found.getScanStatus()).isEqualTo(ScanStatus.COMPLETE);
        assertThat(found.getLocationCity()).isEqualTo("Pune");
        assertThat(found.getDistributor().getId()).isEqualTo(distributorId);
        assertThat(found.getProducts()).extracting(ProductDTO::getRfidTag).containsExactlyInAnyOrder("TAG-PUT", "TAG-PATCH");

        String mine = "?distributorId.equals=" + distributorId + "&";
        String all = "scanStatus.equals=COMPLETE&appUserId.equals=%d&createdDate.greaterThanOrEqual=%s&locationCity.contains=un";
        call(get(URL + mine + all.formatted(userId, before)), "")
            .andExpect(jsonPath("$.length()").value(1))
            .andExpect(jsonPath("$[0].id").value(id));
        for (String miss : List.of(
            "scanStatus.equals=SCANNING",
            "appUserId.equals=-1",
            "createdDate.greaterThanOrEqual=" + Instant.now().plusSeconds(60),
            "locationCity.contains=Delhi"
        )) {
            call(get(URL + "/count" + mine + miss), "").andExpect(content().string("0"));
        }
        call(get(URL + "/count" + mine), "").andExpect(content().string("1"));
        call(get(URL + "/count?distributorId.equals=-1"), "").andExpect(content().string("0"));

        call(delete(URL + "/" + id), "").andExpect(status().isNoContent());
        em.flush();
        call(get(URL + "/" + id), "").andExpect(status().isNotFound());
    }

    @Test
    void refusesBadIds() throws Exception {
        Long id = rfidScanRepository.save(new RfidScan().scanStatus(ScanStatus.SCANNING)).getId();
        String unknown = "{\"id\":" + Long.MAX_VALUE + "}";
        refused(call(post(URL), "{\"id\":" + id + "}"), "idexists");
        for (HttpMethod method : List.of(HttpMethod.PUT, HttpMethod.PATCH)) {
            refused(call(request(method, URL + "/" + id), "{}"), "idnull");
            refused(call(request(method, URL + "/" + id), unknown), "idinvalid");
            refused(call(request(method, URL + "/" + Long.MAX_VALUE), unknown), "idnotfound");
        }
    }

    private void refused(ResultActions result, String errorKey) throws Exception {
        result
            .andExpect(status().isBadRequest())
            .andExpect(r -> assertThat(r.getResolvedException()).hasMessageContaining("rfidScan." + errorKey));
    }
}
