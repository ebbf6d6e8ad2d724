/*
 * Builds completed scans with the helper, exports them through FileService as a signed-in user,
 * and reads the first sheet back with POI. Each row becomes one pipe-joined string, using
 * DataFormatter so cells compare as their displayed text. The expected sheet holds one block per
 * scan: distributor name and code, location, the Kolkata scan time, a header, a row per SKU, and a
 * total of tonnes and units.
 */
package com.norsalor.liquidation.upl.service.impl;

import static com.norsalor.liquidation.upl.domain.enumeration.ScanStatus.COMPLETE;
import static java.time.temporal.ChronoUnit.DAYS;
import static org.assertj.core.api.Assertions.assertThat;

import com.norsalor.liquidation.upl.domain.AppUser;
import com.norsalor.liquidation.upl.domain.Distributor;
import com.norsalor.liquidation.upl.domain.Product;
import com.norsalor.liquidation.upl.domain.ProductQuantity;
import com.norsalor.liquidation.upl.domain.RfidScan;
import com.norsalor.liquidation.upl.domain.enumeration.Role;
import com.norsalor.liquidation.upl.repository.AppUserRepository;
import com.norsalor.liquidation.upl.repository.DistributorRepository;
import com.norsalor.liquidation.upl.repository.ProductQuantityRepository;
import com.norsalor.liquidation.upl.repository.RfidScanRepository;
import com.norsalor.liquidation.upl.service.FileService;
import com.norsalor.liquidation.upl.service.dto.FileDTO;

import java.io.ByteArrayInputStream;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.transaction.annotation.Transactional;

/**
 * The scan history workbook, built by the program's own beans and read back with POI; every
 * row rolls back.
 */
@SpringBootTest
@Transactional
class FileServiceImplTest {

    @Autowired
    private FileService fileService;

    @Autowired
    private AppUserRepository users;

    @Autowired
    private DistributorRepository distributors;

    @Autowired
    private RfidScanRepository scans;

    @Autowired
    private ProductQuantityRepository quantities;

    @AfterEach
    void signOut() {
        SecurityContextHolder.clearContext();
    }

    /** A completed scan in Pune; skus are SKU codes, each followed by its number of good units. */
    private void scan(AppUser user, Distributor d, Instant at, Object... skus) {
        // Every scan is completed and located in Pune, which fills the Location row.
        RfidScan scan = new RfidScan().scanStatus(COMPLETE).createdDate(at).appUser(user).distributor(d).locationCity("Pune");
        for (int i = 0; i < skus.length; i += 2) {
            for (int n = (int) skus[i + 1]; n > 0; n--) {
                // productCode P-<sku> fills the Product Name column; no quantity is set on the
                // units.
                scan.addProduct(new Product().skuCode((String) skus[i]).productCode("P-" + skus[i]).barcodeStatus("G").distributor(d));
            }
        }
        scans.save(scan);
    }

    private List<String> export(AppUser user, List<Long> distributorIds, Instant day) throws Exception {
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(
            user.getId().toString(), null, List.of(new SimpleGrantedAuthority(user.getRole().name()))));
        // A mutable copy, since the service may narrow the list it receives; the same instant is
        // passed as both start and end of the range.
        FileDTO file = fileService.exportScannedProducts(user.getId(), new ArrayList<>(distributorIds), day, day);
        assertThat(file.getFileName()).isEqualTo("history.xlsx");
        List<String> rows = new ArrayList<>();
        DataFormatter formatter = new DataFormatter();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file.getBytes()))) {
            // Rows and cells are read in sheet order; cells that exist but are blank give empty
            // text between the pipes.
            workbook.getSheetAt(0).forEach(row -> {
                StringJoiner cells = new StringJoiner("|");
                row.forEach(cell -> cells.add(formatter.formatCellValue(cell)));
                rows.add(cells.toString());
            });
        }
        return rows;
    }

    @Test
    void exportsOneBlockPerScanOfThePassedDistributorsInTheRange() throws Exception {
        AppUser tm = users.save(new AppUser().name("tm").role(Role.TERRITORY_MANAGER));
        AppUser other = users.save(new AppUser().name("other").role(Role.ROLE_USER));
        Distributor ne = distributors.save(new Distributor().name("North-East Agro").code("NE1"));
        Distributor east = distributors.save(new Distributor().name("East").code("E1"));
        quantities.save(new ProductQuantity().material("KG25").packSize(25).baseUnit("KG"));
        // 20:00 UTC is 01:30 the next day in Kolkata
        Instant at = Instant.parse("2024-03-10T20:00:00Z");
        // Two days before the range, so it is left out.
        scan(tm, ne, at.minus(2, DAYS), "KG25", 4);
        scan(tm, ne, at, "KG25", 40, "BOX", 3);
        // other's scan at ne in the range: absent from tm's export below but present in other's.
        scan(other, ne, at, "BOX", 1);
        // East is not among the passed ids, so this scan is not exported.
        scan(tm, east, at, "KG25", 1);

        // One block for tm's scan: BOX has no pack-size row, so 3 units give 3.0 MT; 40 KG25 units
        // of 25 kg give 1.0 MT; the total is 4.000 MT over 43 units.
        assertThat(export(tm, List.of(ne.getId()), at)).containsExactly(
            "North-East Agro (NE1)|||",
            "Location|Pune||",
            "Scanned On|11 Mar 2024 01:30:00||",
            "Product Name|SKU Code|Qty|Count",
            "P-BOX|BOX|3.0 MT|3",
            "P-KG25|KG25|1.0 MT|40",
            "Total||4.000 MT|43"
        );
        // Two Total rows: other's export holds both tm's scan and its own scan at ne.
        assertThat(export(other, List.of(ne.getId()), at)).filteredOn(row -> row.startsWith("Total")).hasSize(2);
    }
}
