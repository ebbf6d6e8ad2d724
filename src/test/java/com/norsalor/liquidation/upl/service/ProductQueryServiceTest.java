/*
 * Exercises ProductQueryService against the real repositories inside a transaction that rolls
 * back. Each test saves users, distributors and scans through the helpers and signs a user in. It
 * then checks criteria queries, today's product count, the top and bottom SKUs per distributor,
 * and the scans of a date range. The two ProductQuantity rows from setUp turn unit counts into
 * tonnes. SKUs without such a row, BOX and C, are expected to count one per unit.
 */
package com.norsalor.liquidation.upl.service;

import static com.norsalor.liquidation.upl.domain.enumeration.ScanStatus.CANCELLED;
import static com.norsalor.liquidation.upl.domain.enumeration.ScanStatus.COMPLETE;
import static com.norsalor.liquidation.upl.domain.enumeration.ScanStatus.SCANNING;
import static java.time.temporal.ChronoUnit.DAYS;
import static java.time.temporal.ChronoUnit.HOURS;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import com.norsalor.liquidation.upl.domain.AppUser;
import com.norsalor.liquidation.upl.domain.Distributor;
import com.norsalor.liquidation.upl.domain.Product;
import com.norsalor.liquidation.upl.domain.ProductQuantity;
import com.norsalor.liquidation.upl.domain.RfidScan;
import com.norsalor.liquidation.upl.domain.enumeration.Role;
import com.norsalor.liquidation.upl.domain.enumeration.ScanStatus;
import com.norsalor.liquidation.upl.repository.AppUserRepository;
import com.norsalor.liquidation.upl.repository.DistributorRepository;
import com.norsalor.liquidation.upl.repository.ProductQuantityRepository;
import com.norsalor.liquidation.upl.repository.RfidScanRepository;
import com.norsalor.liquidation.upl.service.criteria.ProductCriteria;
import com.norsalor.liquidation.upl.service.dto.DistributorDTO;
import com.norsalor.liquidation.upl.service.dto.DistributorWithAllProductsDTO;
import com.norsalor.liquidation.upl.service.dto.DistributorWithProductsDTO;
import com.norsalor.liquidation.upl.service.dto.ProductDTO;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.transaction.annotation.Transactional;

import tech.jhipster.service.filter.LongFilter;
import tech.jhipster.service.filter.StringFilter;

/**
 * Products by criteria, today's count, top and bottom SKUs and the date-range lists,
 * on the program's own beans; every row rolls back.
 */
@SpringBootTest
@Transactional
class ProductQueryServiceTest {

    private static final PageRequest PAGE = PageRequest.of(0, 10);

    @Autowired
    private ProductQueryService service;

    @Autowired
    private AppUserRepository users;

    @Autowired
    private DistributorRepository distributors;

    @Autowired
    private RfidScanRepository scans;

    @Autowired
    private ProductQuantityRepository quantities;

    private AppUser tm;

    private AppUser other;

    private Distributor ne;

    private Distributor west;

    @BeforeEach
    void setUp() {
        // tm is a territory manager and other a plain user; several expectations differ by which
        // of the two is signed in.
        tm = users.save(new AppUser().name("tm").role(Role.TERRITORY_MANAGER));
        other = users.save(new AppUser().name("other").role(Role.ROLE_USER));
        ne = distributors.save(new Distributor().name("North-East Agro").code("NE1"));
        west = distributors.save(new Distributor().name("West").code("W1"));
        // 25 KG per pack and 500 GM per pack: 40 KG25 units make 1000 kg, expected as 1.0, and 200
        // GM500 units make 100 kg, expected as 0.1.
        quantities.save(new ProductQuantity().material("KG25").packSize(25).baseUnit("KG"));
        quantities.save(new ProductQuantity().material("GM500").packSize(500).baseUnit("GM"));
    }

    @AfterEach
    void signOut() {
        // The security context is thread-bound and outlives the test method, so it is cleared to
        // keep one test's sign-in from leaking into the next.
        SecurityContextHolder.clearContext();
    }

    private void signIn(AppUser user) {
        // The principal is the user id as text and the single authority is the role's name.
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(
            user.getId().toString(), null, List.of(new SimpleGrantedAuthority(user.getRole().name()))));
    }

    /** A saved scan; items are products as they are, or a SKU followed by its number of good units. */
    private RfidScan scan(AppUser user, Distributor d, ScanStatus status, Instant at, Object... items) {
        // A Product item takes one slot. A String takes two, its SKU and an Integer count, and
        // yields that many good units of quantity 1.0 tied to the distributor. A String must
        // therefore be followed by its count.
        RfidScan scan = new RfidScan().scanStatus(status).createdDate(at).appUser(user).distributor(d);
        for (int i = 0; i < items.length; i++) {
            if (items[i] instanceof Product p) {
                scan.addProduct(p);
                continue;
            }
            for (int n = (int) items[i + 1]; n > 0; n--) {
                scan.addProduct(new Product().skuCode((String) items[i]).barcodeStatus("G").quantity(1.0).distributor(d));
            }
            i++;
        }
        return scans.save(scan);
    }

    private static <T extends DistributorDTO> Map<Long, T> byId(List<T> list) {
        return list.stream().collect(Collectors.toMap(DistributorDTO::getId, Function.identity()));
    }

    @Test
    void findsAndCountsByStringRangeDistributorAndScan() {
        RfidScan a = scan(tm, ne, COMPLETE, Instant.now(), "KG25", 2, "GM500", 1);
        RfidScan b = scan(tm, west, COMPLETE, Instant.now(), "KG25", 1);

        ProductCriteria c = new ProductCriteria();
        c.setRfidScanId(new LongFilter());
        c.getRfidScanId().setEquals(a.getId());
        assertThat(service.countByCriteria(c)).isEqualTo(3);
        c.setSkuCode(new StringFilter());
        c.getSkuCode().setContains("kg");
        // "kg" matches KG25, so the SKU filter ignores case; the total of 2 counts both KG25 units
        // while the one-element page holds one.
        Page<ProductDTO> page = service.findByCriteria(c, PageRequest.of(0, 1));
        assertThat(page.getTotalElements()).isEqualTo(2);
        assertThat(page.getContent()).extracting(ProductDTO::getSkuCode).containsExactly("KG25");
        // Relies on a's products keeping insertion order with rising ids, so "greater than the
        // first id" leaves only the second KG25 unit.
        c.id().setGreaterThan(a.getProducts().get(0).getId());
        assertThat(service.findByCriteria(c)).extracting(ProductDTO::getId).containsExactly(a.getProducts().get(1).getId());

        ProductCriteria byDistributor = new ProductCriteria();
        byDistributor.distributorId().setEquals(west.getId());
        assertThat(service.findByCriteria(byDistributor)).extracting(ProductDTO::getId).containsExactly(b.getProducts().get(0).getId());
    }

    @Test
    void countsTodaysGoodProductsWithSkuInCompletedScans() {
        Instant now = Instant.now();
        Product bad = new Product().skuCode("KG25").barcodeStatus("B");
        // Of this completed scan only the two good KG25 units are expected to count; bad has
        // status B and the last product an empty SKU.
        scan(tm, ne, COMPLETE, now, "KG25", 2, bad, new Product().skuCode("").barcodeStatus("G"));
        // A scan still in progress is left out of the count.
        scan(tm, ne, SCANNING, now, "KG25", 1);
        // Completed one second before today's UTC midnight and expected not to count.
        scan(tm, ne, COMPLETE, now.truncatedTo(DAYS).minusSeconds(1), "KG25", 1);
        scan(other, west, COMPLETE, now, "GM500", 3);

        signIn(tm);
        // 2 is tm's good units from today's completed scan alone; an unknown id gives 0.
        assertThat(service.countDailyUniqueProducts(tm.getId())).isEqualTo(2);
        assertThat(service.countDailyUniqueProducts(-1L)).isZero();
        signIn(other);
        // 5 is tm's 2 plus other's 3, so with a plain user signed in the count is not limited to
        // that user's scans.
        assertThat(service.countDailyUniqueProducts(other.getId())).isEqualTo(5);
    }

    @Test
    void ranksSkusInTonnesPerDistributorSinceTheDayOfTheLastCompletedScan() {
        // Each distributor's window starts on the day of its last completed scan; for west that is
        // last, which drops its KG25 scan three days earlier.
        Instant last = Instant.now().minus(2, DAYS);
        // Cancelled, so its nine GM500 units stay out of ne's totals.
        scan(other, ne, CANCELLED, last, "GM500", 9);
        // In tonnes: BOX 3.0, C 2.0, KG25 40 x 25 kg = 1.0, GM500 200 x 500 g = 0.1.
        scan(tm, ne, COMPLETE, last, "KG25", 40, "GM500", 200, "BOX", 3, "C", 2);
        scan(other, west, COMPLETE, last.minus(3, DAYS), "KG25", 5);
        scan(other, west, COMPLETE, last, "C", 1);
        // An in-progress scan; west's expected top list is still C alone.
        scan(other, west, SCANNING, Instant.now(), "C", 1);

        signIn(other);
        // Both distributors come back for other, and ne's figures include the scan made by tm.
        Map<Long, DistributorWithProductsDTO> all = byId(service.getProductsForDistributor(other.getId(), PAGE));
        assertThat(all).containsOnlyKeys(ne.getId(), west.getId());
        DistributorWithProductsDTO n = all.get(ne.getId());
        assertThat(n.getShortName()).isEqualTo("NE");
        // The top three by tonnes, largest first; KG25 keeps a count of its 40 units while its
        // quantity is 1.0.
        assertThat(n.getTopProducts()).extracting(ProductDTO::getSkuCode, ProductDTO::getQuantity)
            .containsExactly(tuple("BOX", 3.0), tuple("C", 2.0), tuple("KG25", 1.0));
        assertThat(n.getTopProducts().get(2).getCount()).isEqualTo(40);
        // The bottom three are the smallest quantities, still listed largest first, so C and KG25
        // appear in both lists.
        assertThat(n.getBottomProducts()).extracting(ProductDTO::getSkuCode, ProductDTO::getQuantity)
            .containsExactly(tuple("C", 2.0), tuple("KG25", 1.0), tuple("GM500", 0.1));
        assertThat(all.get(west.getId()).getTopProducts()).extracting(ProductDTO::getSkuCode).containsExactly("C");
        // Page 1 of size 1 holds one distributor, so paging is over distributors.
        assertThat(service.getProductsForDistributor(other.getId(), PageRequest.of(1, 1))).hasSize(1);

        signIn(tm);
        // tm has scanned only at ne, and only ne is returned.
        assertThat(byId(service.getProductsForDistributor(tm.getId(), PAGE))).containsOnlyKeys(ne.getId());
    }

    @Test
    void listsAndCountsCompletedScansInTheRangeNarrowingThePassedDistributors() {
        // The range is day to day; the expectations treat day+8h to day+20h as inside it and
        // day-12h and day+25h as outside.
        Instant day = Instant.parse("2024-03-10T00:00:00Z");
        scan(other, ne, COMPLETE, day.minus(12, HOURS), "KG25", 4);
        scan(other, ne, CANCELLED, day.plus(10, HOURS), "KG25", 7);
        RfidScan first = scan(tm, ne, COMPLETE, day.plus(12, HOURS), "KG25", 40, "BOX", 3);
        RfidScan second = scan(other, ne, COMPLETE, day.plus(20, HOURS), "C", 2);
        scan(other, west, COMPLETE, day.plus(8, HOURS), "C", 1);
        scan(other, ne, COMPLETE, day.plus(25, HOURS), "C", 1);

        signIn(other);
        Map<Long, DistributorWithAllProductsDTO> all =
            byId(service.getProductsInDateRangeForDistributor(other.getId(), PAGE, null, day, day));
        assertThat(all).containsOnlyKeys(ne.getId(), west.getId());
        // ne's entry carries first, not second, though both are completed and in range.
        assertThat(all.get(ne.getId()).getRfidScan().getId()).isEqualTo(first.getId());
        // BOX has no pack-size row, so 3 units give 3.0; 40 KG25 units give 1.0; the count is the
        // unit total.
        assertThat(all.get(ne.getId()).getProducts()).extracting(ProductDTO::getSkuCode, ProductDTO::getQuantity, ProductDTO::getCount)
            .containsExactly(tuple("BOX", 3.0, 3L), tuple("KG25", 1.0, 40L));

        // A mutable list, because the service removes ids from it, here -1, and List.of would
        // reject that change.
        List<Long> ids = new ArrayList<>(List.of(ne.getId(), -1L));
        assertThat(service.getProductsInDateRangeForDistributor(other.getId(), PAGE, ids, day, day))
            .extracting(d -> d.getRfidScan().getId()).containsExactly(first.getId());
        assertThat(ids).containsExactly(ne.getId());
        ids = new ArrayList<>(List.of(west.getId(), -1L));
        // Narrowed to west, the count is 1; with null, every distributor with a completed scan in
        // range counts, giving 2.
        assertThat(service.countDistributorWithProduct(other.getId(), ids, day, day)).isEqualTo(1);
        assertThat(ids).containsExactly(west.getId());
        assertThat(service.countDistributorWithProduct(other.getId(), null, day, day)).isEqualTo(2);
        // This overload returns one entry per scan of ne, in the order first, second, and for
        // other it includes tm's scan.
        assertThat(service.getProductsInDateRangeForDistributor(other.getId(), ne.getId(), day, day))
            .extracting(d -> d.getRfidScan().getId()).containsExactly(first.getId(), second.getId());

        signIn(tm);
        // For tm only ne counts, and nine days earlier nothing does.
        assertThat(service.countDistributorWithProduct(tm.getId(), null, day, day)).isEqualTo(1);
        assertThat(service.countDistributorWithProduct(tm.getId(), null, day.minus(9, DAYS), day.minus(9, DAYS))).isZero();
        // For tm the per-scan list holds only tm's own scan, first, while other saw second as
        // well.
        assertThat(service.getProductsInDateRangeForDistributor(tm.getId(), ne.getId(), day, day))
            .extracting(d -> d.getRfidScan().getId()).containsExactly(first.getId());
    }
}
