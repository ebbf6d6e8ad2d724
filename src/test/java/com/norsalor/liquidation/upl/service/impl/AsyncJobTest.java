/*
 * Runs AsyncJob.fetchRfidDataAsync against a mock of the lookup service and checks the Product row
 * it writes. The class is not transactional because the job saves on another thread and commits.
 * The user, distributor and scan are therefore committed in createRows so that thread can see
 * them, and deleteRows removes them afterwards. The mock server on the application's RestTemplate
 * bean expects one GET for the tag and answers with two Table0 rows. The test polls for the saved
 * product, verifies the request and compares every field with the first row.
 */
package com.norsalor.liquidation.upl.service.impl;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.norsalor.liquidation.upl.domain.AppUser;
import com.norsalor.liquidation.upl.domain.Distributor;
import com.norsalor.liquidation.upl.domain.Product;
import com.norsalor.liquidation.upl.domain.RfidScan;
import com.norsalor.liquidation.upl.domain.enumeration.Role;
import com.norsalor.liquidation.upl.domain.enumeration.ScanStatus;
import com.norsalor.liquidation.upl.repository.AppUserRepository;
import com.norsalor.liquidation.upl.repository.DistributorRepository;
import com.norsalor.liquidation.upl.repository.ProductRepository;
import com.norsalor.liquidation.upl.repository.RfidScanRepository;

import java.util.Optional;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.skyscreamer.jsonassert.JSONAssert;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.RestTemplate;

/**
 * A tag looked up through the bean (on another thread) becomes a Product row with the first
 * Table0 row's values, linked to the scan and the distributor. The rows are committed, so they are
 * deleted afterwards.
 */
@SpringBootTest
class AsyncJobTest {

    private static final String TAG = "TAG-100";

    /**
     * Keys are those of the lookup answer; each value is distinct, so the getter list below shows
     * which key fills which field.
     */
    private static final String ROW =
        """
        {"BARCODE":"BC1","BATCH":"B1","PRINTDATE":"01-01-2024","DISPATCHDATE":"02-01-2024","PackingProcessorder":"PPO1",
         "Plant_Code":"PL1","SKU_Code":"SKU1","Product_Code":"PC1","Product_Description":"Desc","MRP_Unit":"MRP1",
         "Batch_No":"BN1","EXP_Date":"01-01-2026","Product_Header":"Head","BarcodeCount":"1","BARCODE_STATUS":"G",
         "TableName":"T1","PackType":"Box"}""";

    @Autowired
    private AsyncJob asyncJob;

    @Autowired
    private RestTemplate restTemplate;

    @Autowired
    private AppUserRepository appUserRepository;

    @Autowired
    private DistributorRepository distributorRepository;

    @Autowired
    private RfidScanRepository rfidScanRepository;

    @Autowired
    private ProductRepository productRepository;

    private AppUser user;

    private Distributor distributor;

    private RfidScan scan;

    @BeforeEach
    void createRows() {
        user = appUserRepository.save(new AppUser().email("tag@example.com").role(Role.ROLE_USER).status(true));
        distributor = distributorRepository.save(new Distributor().code("D-TAG").name("Tag Traders").status(true).appUser(user));
        // The saved product must point to this scan and to the distributor, as the final
        // assertions check.
        scan = rfidScanRepository.save(new RfidScan().scanStatus(ScanStatus.SCANNING).appUser(user).distributor(distributor));
    }

    @AfterEach
    void deleteRows() {
        // Deleted in dependency order: the product refers to the scan and distributor, which refer
        // to the user; ifPresent lets cleanup run even when the job saved nothing.
        productRepository.findByRfidTag(TAG).ifPresent(productRepository::delete);
        rfidScanRepository.deleteById(scan.getId());
        distributorRepository.delete(distributor);
        appUserRepository.delete(user);
    }

    @Test
    void savesTheFirstRowAsAProductOfTheScan() throws Exception {
        // Built before the job starts so the job's request reaches the mock rather than the
        // network.
        MockRestServiceServer server = MockRestServiceServer.bindTo(restTemplate).build();
        // The second Table0 row has only a BARCODE; the strict JSON check below shows it is not
        // stored.
        server
            .expect(requestTo("http://localhost:8190/rfid?UID=" + TAG))
            .andExpect(method(HttpMethod.GET))
            .andRespond(
                withSuccess("{\"NewDataSet\":{\"Table0\":[" + ROW + ",{\"BARCODE\":\"second\"}]}}", MediaType.APPLICATION_JSON)
            );

        // The call can return before the row exists, hence the polling that follows.
        asyncJob.fetchRfidDataAsync(TAG, distributor.getId(), scan);

        Optional<Product> saved = productRepository.findByRfidTag(TAG);
        // At most 100 tries 50 ms apart, about five seconds; the loop ends as soon as the row
        // appears.
        for (int i = 0; i < 100 && saved.isEmpty(); i++) {
            Thread.sleep(50);
            saved = productRepository.findByRfidTag(TAG);
        }
        // Verified after the wait so the request has had time to happen; it fails if the GET was
        // not made as expected.
        server.verify();
        // If the row never appeared within the wait, this throws and fails the test.
        Product product = saved.orElseThrow();
        // Quantity is expected to be 1.0 although ROW has no field of that name.
        assertThat(product)
            .extracting(
                Product::getBarcode,
                Product::getBatch,
                Product::getPrintDate,
                Product::getDispatchDate,
                Product::getPackingProcessOrder,
                Product::getPlantCode,
                Product::getSkuCode,
                Product::getProductCode,
                Product::getProductDescription,
                Product::getMrpUnit,
                Product::getBatchNo,
                Product::getExpDate,
                Product::getProductHeader,
                Product::getBarcodeCount,
                Product::getBarcodeStatus,
                Product::getTableName,
                Product::getPackType,
                Product::getQuantity
            )
            .containsExactly(
                "BC1", "B1", "01-01-2024", "02-01-2024", "PPO1", "PL1", "SKU1", "PC1", "Desc", "MRP1",
                "BN1", "01-01-2026", "Head", "1", "G", "T1", "Box", 1.0
            );
        // In strict mode the stored response must equal the first row, with no extra or missing
        // keys.
        JSONAssert.assertEquals(ROW, product.getResponse(), true);
        assertThat(product.getCreatedDate()).isNotNull();
        assertThat(product.getRfidScan().getId()).isEqualTo(scan.getId());
        assertThat(product.getDistributor().getId()).isEqualTo(distributor.getId());
    }
}
