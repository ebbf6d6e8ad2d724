/*
 * Saves four users and queries them through AppUserQueryService, tightening one AppUserCriteria
 * between assertions, so each expectation depends on every filter set before it. The CSV export is
 * checked on the same criteria: file name, header prefix, one line per matching user in the order
 * shown, and quoting of a name that holds a comma and quotes.
 */
package com.norsalor.liquidation.upl.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.norsalor.liquidation.upl.domain.AppUser;
import com.norsalor.liquidation.upl.domain.enumeration.Role;
import com.norsalor.liquidation.upl.repository.AppUserRepository;
import com.norsalor.liquidation.upl.service.criteria.AppUserCriteria;
import com.norsalor.liquidation.upl.service.dto.AppUserDTO;
import com.norsalor.liquidation.upl.service.dto.FileDTO;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.transaction.annotation.Transactional;

/**
 * Territory managers by criteria and their CSV export, on the program's own beans; every row
 * rolls back.
 */
@SpringBootTest
@Transactional
class AppUserQueryServiceTest {

    @Autowired
    private AppUserQueryService service;

    @Autowired
    private AppUserRepository users;

    private AppUser user(String name, long ugdn, Role role, boolean status) {
        return users.save(new AppUser().name(name).email(ugdn + "@example.com").ugdn(ugdn).role(role).status(status)
            .tmECN("TM" + ugdn).territoryName("Pune"));
    }

    @Test
    void filtersByRoleStatusNameAndUgdnAndExportsTheMatches() throws Exception {
        user("Asha Rao", 9101L, Role.TERRITORY_MANAGER, true);
        user("Rao, Ravi \"RR\"", 9102L, Role.TERRITORY_MANAGER, false);
        user("Rao Admin", 9103L, Role.ROLE_ADMIN, true);
        user("Meena", 9104L, Role.TERRITORY_MANAGER, true);

        AppUserCriteria criteria = new AppUserCriteria();
        criteria.name().setContains("rao");
        // Three, because Asha Rao, Rao, Ravi "RR" and Rao Admin all match "rao", so the contains
        // filter ignores case; only Meena is left out.
        assertThat(service.countByCriteria(criteria)).isEqualTo(3);
        criteria.role().setEquals(Role.TERRITORY_MANAGER);
        // With a page size of one, getTotalElements still reports both territory managers, so the
        // total counts every match, not just the page.
        Page<AppUserDTO> page = service.findByCriteria(criteria, PageRequest.of(0, 1));
        assertThat(page.getTotalElements()).isEqualTo(2);
        assertThat(page.getContent()).hasSize(1);

        FileDTO file = service.exportByCriteria(criteria);
        assertThat(file.getFileName()).isEqualTo("territory_managers.csv");
        // The 9102 name has a comma and quotes, so its cell is wrapped in quotes and each inner
        // quote is doubled; satisfiesExactly also rules out any third line.
        assertThat(new String(file.getBytes(), StandardCharsets.UTF_8).split("\n")).satisfiesExactly(
            header -> assertThat(header).startsWith(
                "Territory Manager Id,Territory Manager Name,Territory Manager Email,Territory Manager Code,Territory Name"),
            row -> assertThat(row).isEqualTo("9101,Asha Rao,9101@example.com,TM9101,Pune"),
            row -> assertThat(row).isEqualTo("9102,\"Rao, Ravi \"\"RR\"\"\",9102@example.com,TM9102,Pune")
        );

        criteria.status().setEquals(false);
        assertThat(service.findByCriteria(criteria)).extracting(AppUserDTO::getName).containsExactly("Rao, Ravi \"RR\"");
        // setStatus(null) drops the status filter entirely; ugdn below 9102 then leaves only 9101.
        criteria.setStatus(null);
        criteria.ugdn().setLessThan(9102L);
        assertThat(service.findByCriteria(criteria)).extracting(AppUserDTO::getName).containsExactly("Asha Rao");
    }
}
