package com.norsalor.liquidation.upl.service;

import com.norsalor.liquidation.upl.service.dto.DistributorWithAllProductsDTO;
import com.norsalor.liquidation.upl.service.dto.FileDTO;

import java.io.IOException;
import java.time.Instant;
import java.util.List;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Service Interface for the files built from scanned products.
 */
public interface FileService {
    /**
     * Export the scans of a date range as the history.xlsx workbook.
     *
     * @param appUserId the user asking; a territory manager sees only own scans.
     * @param passedDistributorIds the distributors to export, or {@code null} for all.
     * @param fromDate the first day of the range.
     * @param toDate the last day of the range.
     * @return the workbook's file name and bytes.
     * @throws IOException if the workbook cannot be written.
     */
    FileDTO exportScannedProducts(Long appUserId, List<Long> passedDistributorIds, Instant fromDate, Instant toDate) throws IOException;

    /**
     * Build the workbook with one block per scan.
     *
     * @param data the scans with their products.
     * @return the workbook, which the caller must close.
     */
    XSSFWorkbook createExcel(List<DistributorWithAllProductsDTO> data);
}
