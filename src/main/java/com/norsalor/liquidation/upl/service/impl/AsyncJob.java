/*
 * Looks up an RFID tag on an external HTTP endpoint in the background and stores what comes back
 * as a new product linked to a distributor and a scan. fetchRfidDataAsync makes the call, logs the
 * reply as JSON, hands the body to mapQodeNextResponseToProduct and saves the result, all inside
 * one transaction. The nested static classes mirror the reply's JSON layout, a NewDataSet holding
 * a Table0 list of rows, so Jackson can bind it by field name.
 */
package com.norsalor.liquidation.upl.service.impl;

import com.norsalor.liquidation.upl.config.ApplicationProperties;
import com.norsalor.liquidation.upl.domain.Product;
import com.norsalor.liquidation.upl.domain.RfidScan;
import com.norsalor.liquidation.upl.repository.ProductRepository;
import com.norsalor.liquidation.upl.service.dto.DistributorDTO;
import com.norsalor.liquidation.upl.service.mapper.DistributorMapper;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Objects;

import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.ResponseEntity;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class AsyncJob {

    private final Logger log = LoggerFactory.getLogger(AsyncJob.class);


    private final DistributorMapper distributorMapper;



    private final RestTemplate restTemplate;

    /**
     * Settings group read once at construction; it supplies the base URL of the lookup endpoint.
     */
    private final ApplicationProperties.QodeNext qodeNext;

    private final ObjectMapper objectMapper;

    private final ProductRepository productRepository;

    public AsyncJob(DistributorMapper distributorMapper, RestTemplate restTemplate, ObjectMapper objectMapper, ApplicationProperties applicationProperties, ProductRepository productRepository) {
        this.distributorMapper = distributorMapper;
        this.restTemplate = restTemplate;
        this.objectMapper = objectMapper;
        this.qodeNext = applicationProperties.getQodeNext();
        this.productRepository = productRepository;
    }

    @Async()
    @Transactional
    public void fetchRfidDataAsync(String rfid, Long distributorId, RfidScan rfidScan) throws JsonProcessingException {
        // With endpoint E and tag T the request goes to E?UID=T, with the tag inserted exactly as
        // given.
        String url = String.format("%s?UID=%s",  qodeNext.getRfidEndpoint(), rfid);
        ResponseEntity<QodeNextResponse> responseEntity = restTemplate.getForEntity(url, QodeNextResponse.class);
        // The body is written out before the null check below, so an empty reply is logged as null
        // and then fails.
        log.info("Making QodeNext API call: {}, Response: {}", url, objectMapper.writeValueAsString(responseEntity.getBody()));
        // requireNonNull turns an empty body into a NullPointerException, so nothing is saved for
        // that tag.
        Product product = mapQodeNextResponseToProduct(rfid, Objects.requireNonNull(responseEntity.getBody()), distributorId, rfidScan);
        productRepository.save(product);
    }

    private Product mapQodeNextResponseToProduct(String rfid, QodeNextResponse body , Long distributorId , RfidScan rfidScan) throws JsonProcessingException {

        // Only the first row of Table0 is used; an empty list throws IndexOutOfBoundsException and
        // a missing NewDataSet or Table0 throws NullPointerException, ending the job without
        // saving.
        RfidDetails rfidDetails = body.NewDataSet.Table0.get(0);
        Product product = new Product();
        product.setRfidTag(rfid);
        // Keeps the whole first row as JSON next to the fields copied from it.
        product.setResponse(objectMapper.writeValueAsString(rfidDetails));
        product.setBarcode(rfidDetails.BARCODE);
        product.setBatch(rfidDetails.BATCH);
        product.setPrintDate(rfidDetails.PRINTDATE);
        product.setDispatchDate(rfidDetails.DISPATCHDATE);
        product.setPackingProcessOrder(rfidDetails.PackingProcessorder);
        product.setPlantCode(rfidDetails.Plant_Code);
        product.setSkuCode(rfidDetails.SKU_Code);
        product.setProductCode(rfidDetails.Product_Code);
        product.setProductDescription(rfidDetails.Product_Description);
        product.setMrpUnit(rfidDetails.MRP_Unit);
        product.setBatchNo(rfidDetails.Batch_No);
        product.setExpDate(rfidDetails.EXP_Date);
        product.setProductHeader(rfidDetails.Product_Header);
        product.setBarcodeCount(rfidDetails.BarcodeCount);
        product.setBarcodeStatus(rfidDetails.BARCODE_STATUS);
        product.setTableName(rfidDetails.TableName);
        product.setPackType(rfidDetails.PackType);
        // Each scanned tag counts as one unit.
        product.setQuantity(1.0);
        // A DTO carrying only the id is mapped to the entity, so the product is linked by that id
        // and no distributor is read in this method.
        DistributorDTO distributorDTO = new DistributorDTO();
        distributorDTO.setId(distributorId);
        product.setDistributor(distributorMapper.toEntity(distributorDTO));
        product.setRfidScan(rfidScan);
        return product;
    }

    /**
     * Field names must match the reply's JSON keys exactly, because Jackson binds these public
     * fields by name.
     */
    static class QodeNextResponse {
        public NewDataSet NewDataSet;

        @Override
        public String toString() {
            return "QodeNextResponse{" +
                "NewDataSet=" + NewDataSet +
                '}';
        }
    }

    static class NewDataSet {
        public List<RfidDetails> Table0;

        @Override
        public String toString() {
            return "NewDataSet{" +
                "Table0=" + Table0 +
                '}';
        }
    }

    /**
     * One row of the reply; every value stays a string, dates and counts included.
     */
    static class RfidDetails {
        public String BARCODE;
        public String BATCH;
        public String PRINTDATE;
        public String DISPATCHDATE;
        public String PackingProcessorder;
        public String Plant_Code;
        public String SKU_Code;
        public String Product_Code;
        public String Product_Description;
        public String MRP_Unit;
        public String Batch_No;
        public String EXP_Date;
        public String Product_Header;
        public String BarcodeCount;
        public String BARCODE_STATUS;
        public String TableName;
        public String PackType;

        @Override
        public String toString() {
            return "RfidDetails{" +
                "BARCODE='" + BARCODE + '\'' +
                ", BATCH='" + BATCH + '\'' +
                ", PRINTDATE='" + PRINTDATE + '\'' +
                ", DISPATCHDATE='" + DISPATCHDATE + '\'' +
                ", PackingProcessorder='" + PackingProcessorder + '\'' +
                ", Plant_Code='" + Plant_Code + '\'' +
                ", SKU_code='" + SKU_Code + '\'' +
                ", Product_Code='" + Product_Code + '\'' +
                ", Product_Description='" + Product_Description + '\'' +
                ", MRP_Unit='" + MRP_Unit + '\'' +
                ", Batch_No='" + Batch_No + '\'' +
                ", EXP_Date='" + EXP_Date + '\'' +
                ", Product_Header='" + Product_Header + '\'' +
                ", BarcodeCount='" + BarcodeCount + '\'' +
                ", BARCODE_STATUS='" + BARCODE_STATUS + '\'' +
                ", TableName='" + TableName + '\'' +
                ", PackType='" + PackType + '\'' +
                '}';
        }
    }

}
