package com.norsalor.liquidation.upl.web.rest;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.norsalor.liquidation.upl.domain.AppUser;
import com.norsalor.liquidation.upl.domain.Distributor;
import com.norsalor.liquidation.upl.domain.FavoriteDistributor;
import com.norsalor.liquidation.upl.domain.FavoriteDistributorKey;
import com.norsalor.liquidation.upl.domain.enumeration.Role;
import com.norsalor.liquidation.upl.repository.AppUserRepository;
import com.norsalor.liquidation.upl.repository.DistributorRepository;
import com.norsalor.liquidation.upl.repository.FavoriteDistributorRepository;
import com.norsalor.liquidation.upl.security.jwt.TokenProvider;

import java.util.List;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.annotation.Transactional;

/**
 * A favourite is keyed by the caller (from the JWT) and the distributor; posting the pair
 * again updates its flag.
 */
@SpringBootTest
@AutoConfigureMockMvc
@Transactional
class FavoriteDistributorResourceTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private TokenProvider tokenProvider;

    @Autowired
    private AppUserRepository appUserRepository;

    @Autowired
    private DistributorRepository distributorRepository;

    @Autowired
    private FavoriteDistributorRepository favoriteDistributorRepository;

    @Autowired
    private EntityManager em;

    @Test
    void keysTheFavoriteByCallerAndDistributor() throws Exception {
        AppUser caller = appUserRepository.save(new AppUser().email("fav@example.com").role(Role.ROLE_USER).status(true));
        AppUser other = appUserRepository.save(new AppUser().email("fav-other@example.com").role(Role.ROLE_USER).status(true));
        Long distributorId = distributorRepository.save(new Distributor().code("D-FAV").name("Fav Traders").status(true)).getId();
        String jwt = tokenProvider.createToken(
            new UsernamePasswordAuthenticationToken(caller.getId(), null, List.of(new SimpleGrantedAuthority("ROLE_USER"))),
            false
        );
        FavoriteDistributorKey key = new FavoriteDistributorKey();
        key.setAppUserId(caller.getId());
        key.setDistributorId(distributorId);
        String body = "{\"appUser\":{\"id\":%d},\"distributor\":{\"id\":%d},\"favorite\":%b}";

        for (boolean favorite : new boolean[] { true, false }) {
            mockMvc
                .perform(
                    post("/api/favorite-distributors")
                        .header("Authorization", "Bearer " + jwt)
                        .contentType(MediaType.APPLICATION_JSON)
                        .content(body.formatted(other.getId(), distributorId, favorite))
                )
                .andExpect(status().isCreated());
            em.flush();
            em.clear();
            assertThat(favoriteDistributorRepository.findById(key)).map(FavoriteDistributor::getFavorite).contains(favorite);
        }
    }
}
