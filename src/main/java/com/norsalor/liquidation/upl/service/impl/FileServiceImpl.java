/*
 * Builds an Excel report of scanned products for a user's distributors over a date range and
 * returns it as bytes. exportScannedProducts first queries which distributors have products in the
 * range, then queries each of those distributors on its own and flattens the results into one
 * list. It hands that list to createExcel, which lays out one block of rows per DTO: a merged
 * distributor header, a location row, a scan-date row, a product header, one row per product and a
 * totals row. The workbook is then written to memory and wrapped in a FileDTO.
 */
package com.norsalor.liquidation.upl.service.impl;

import com.norsalor.liquidation.upl.service.FileService;
import com.norsalor.liquidation.upl.service.ProductQueryService;
import com.norsalor.liquidation.upl.service.dto.DistributorWithAllProductsDTO;
import com.norsalor.liquidation.upl.service.dto.FileDTO;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.stereotype.Service;

@Service
public class FileServiceImpl implements FileService {

    /**
     * Backs both lookups in exportScannedProducts; injected through the constructor.
     */
    private final ProductQueryService productQueryService;

    public FileServiceImpl(ProductQueryService productQueryService) {
        this.productQueryService = productQueryService;
    }

    /**
     * Throws IOException if writing the workbook fails; the workbook and stream are closed either
     * way.
     */
    @Override
    public FileDTO exportScannedProducts(Long appUserId, List<Long> passedDistributorIds, Instant fromDate, Instant toDate) throws IOException {

        // First pass passes null for the single-distributor argument plus the caller's id list,
        // and keeps only the ids of the DTOs it returns; each id then drives a separate query
        // below.
        List<Long> distributorIds = productQueryService.getProductsInDateRangeForDistributor(appUserId, null, passedDistributorIds, fromDate, toDate)
                .stream()
                .map(DistributorWithAllProductsDTO::getId)
                .collect(Collectors.toList());

        // One query per id, results flattened in id order; an empty id list gives empty data and a
        // workbook with a blank sheet.
        List<DistributorWithAllProductsDTO> data = distributorIds.stream()
                .map(distributorId -> productQueryService.getProductsInDateRangeForDistributor(appUserId, distributorId, fromDate, toDate))
                .flatMap(Collection::stream)
                .collect(Collectors.toList());

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The whole workbook is built in memory before anything is written to the stream.
        XSSFWorkbook workbook = createExcel(data);

        // The finally block closes the workbook even when write throws; closing a
        // ByteArrayOutputStream has no effect, so toByteArray still works afterwards.
        try {
            workbook.write(bos);
        } finally {
            workbook.close();
            bos.close();
        }

        // The file name is fixed whatever range or distributors were requested.
        return new FileDTO("history.xlsx", bos.toByteArray());
    }

    /**
     * Returns an open workbook with a single sheet; the caller owns it and must close it, as
     * exportScannedProducts does.
     */
    @Override
    public XSSFWorkbook createExcel(List<DistributorWithAllProductsDTO> data) {
        XSSFWorkbook workbook = new XSSFWorkbook();
        XSSFSheet sheet = workbook.createSheet();

        // One 10-point bold font shared by every label and total style.
        XSSFFont boldFont = workbook.createFont();
        boldFont.setFontHeight(10);
        boldFont.setBold(true);

        // Each style is created once and reused for every matching cell rather than built per
        // cell.
        XSSFCellStyle distributorLabel = workbook.createCellStyle();
        distributorLabel.setAlignment(HorizontalAlignment.CENTER);
        distributorLabel.setBorderBottom(BorderStyle.THIN);
        distributorLabel.setBorderLeft(BorderStyle.THIN);
        distributorLabel.setBorderRight(BorderStyle.THIN);
        distributorLabel.setBorderTop(BorderStyle.THIN);
        distributorLabel.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        distributorLabel.setFillForegroundColor(IndexedColors.LIGHT_GREEN.getIndex());
        distributorLabel.setFont(boldFont);

        XSSFCellStyle scannedLabel = workbook.createCellStyle();
        scannedLabel.setAlignment(HorizontalAlignment.CENTER);
        scannedLabel.setBorderBottom(BorderStyle.THIN);
        scannedLabel.setBorderLeft(BorderStyle.THIN);
        scannedLabel.setBorderRight(BorderStyle.THIN);
        scannedLabel.setBorderTop(BorderStyle.THIN);
        scannedLabel.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        scannedLabel.setFillForegroundColor(IndexedColors.LIGHT_YELLOW.getIndex());
        scannedLabel.setFont(boldFont);

        // Same yellow fill and borders as scannedLabel but without the bold font, used for the
        // date value.
        XSSFCellStyle scannedText = workbook.createCellStyle();
        scannedText.setAlignment(HorizontalAlignment.CENTER);
        scannedText.setBorderBottom(BorderStyle.THIN);
        scannedText.setBorderLeft(BorderStyle.THIN);
        scannedText.setBorderRight(BorderStyle.THIN);
        scannedText.setBorderTop(BorderStyle.THIN);
        scannedText.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        scannedText.setFillForegroundColor(IndexedColors.LIGHT_YELLOW.getIndex());

        XSSFCellStyle locationLabel = workbook.createCellStyle();
        locationLabel.setAlignment(HorizontalAlignment.CENTER);
        locationLabel.setBorderBottom(BorderStyle.THIN);
        locationLabel.setBorderLeft(BorderStyle.THIN);
        locationLabel.setBorderRight(BorderStyle.THIN);
        locationLabel.setBorderTop(BorderStyle.THIN);
        locationLabel.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        locationLabel.setFillForegroundColor(IndexedColors.LIGHT_BLUE.getIndex());
        locationLabel.setFont(boldFont);

        XSSFCellStyle locationText = workbook.createCellStyle();
        locationText.setAlignment(HorizontalAlignment.CENTER);
        locationText.setBorderBottom(BorderStyle.THIN);
        locationText.setBorderLeft(BorderStyle.THIN);
        locationText.setBorderRight(BorderStyle.THIN);
        locationText.setBorderTop(BorderStyle.THIN);
        locationText.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        locationText.setFillForegroundColor(IndexedColors.LIGHT_BLUE.getIndex());

        XSSFCellStyle productLabel = workbook.createCellStyle();
        productLabel.setAlignment(HorizontalAlignment.CENTER);
        productLabel.setBorderBottom(BorderStyle.THIN);
        productLabel.setBorderLeft(BorderStyle.THIN);
        productLabel.setBorderRight(BorderStyle.THIN);
        productLabel.setBorderTop(BorderStyle.THIN);
        productLabel.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        productLabel.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
        productLabel.setFont(boldFont);

        XSSFCellStyle normalStyle = workbook.createCellStyle();
        normalStyle.setAlignment(HorizontalAlignment.CENTER);
        normalStyle.setBorderBottom(BorderStyle.THIN);
        normalStyle.setBorderLeft(BorderStyle.THIN);
        normalStyle.setBorderRight(BorderStyle.THIN);
        normalStyle.setBorderTop(BorderStyle.THIN);

        XSSFCellStyle totalStyle = workbook.createCellStyle();
        totalStyle.setAlignment(HorizontalAlignment.CENTER);
        totalStyle.setBorderBottom(BorderStyle.THIN);
        totalStyle.setBorderLeft(BorderStyle.THIN);
        totalStyle.setBorderRight(BorderStyle.THIN);
        totalStyle.setBorderTop(BorderStyle.THIN);
        totalStyle.setFont(boldFont);

        // Lambdas can only capture effectively final locals, so the counters are mutable holders;
        // rowNum only grows across all blocks, and colNum is reset to 0 before each new row.
        AtomicInteger rowNum = new AtomicInteger();
        AtomicInteger colNum = new AtomicInteger();

        // Scan times are rendered in the fixed Asia/Kolkata zone regardless of the server's zone,
        // as day, short month name, four-digit year and 24-hour time.
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm:ss")
                .withZone(ZoneId.of("Asia/Kolkata"));

        // groupingBy collects into a HashMap, so distributor blocks follow map iteration order,
        // not input order; DTOs sharing an id stay together in their input order, and each still
        // gets its own block.
        data.stream().collect(Collectors.groupingBy(DistributorWithAllProductsDTO::getId)).forEach((id, distributorWithAllProductsDTO) -> {
            distributorWithAllProductsDTO.forEach(dto -> {
                String distributorName = dto.getName();
                String distributorCode = dto.getCode();
                // getAndIncrement returns the current index and then advances it, so blocks stack
                // with no blank rows between them.
                Row row = sheet.createRow(rowNum.getAndIncrement());
                Cell cell = row.createCell(colNum.getAndIncrement());
                cell.setCellValue(distributorName + " (" + distributorCode + ")");
                cell.setCellStyle(distributorLabel);

                // Fills columns 1 to 3 with empty styled cells so the fill and borders show across
                // the whole merged area; the loop stops once colNum reaches 4.
                while (colNum.get() < 4) {
                    cell = row.createCell(colNum.getAndIncrement());
                    cell.setCellStyle(distributorLabel);
                }
                // Rows are only ever appended, so getLastRowNum is the row just created; the
                // header is merged across columns A to D.
                sheet.addMergedRegion(new CellRangeAddress(sheet.getLastRowNum(), sheet.getLastRowNum(), 0, 3));

                colNum.set(0);
                row = sheet.createRow(rowNum.getAndIncrement());
                cell = row.createCell(colNum.getAndIncrement());
                cell.setCellValue("Location");
                cell.setCellStyle(locationLabel);

                cell = row.createCell(colNum.getAndIncrement());
                // getRfidScan must be non-null here and below, or the NullPointerException aborts
                // the whole export.
                cell.setCellValue(dto.getRfidScan().getLocationCity());
                cell.setCellStyle(locationText);

                while (colNum.get() < 4) {
                    cell = row.createCell(colNum.getAndIncrement());
                    cell.setCellStyle(locationText);
                }
                // Only columns B to D are merged, so the label stays in its own cell in column A.
                sheet.addMergedRegion(new CellRangeAddress(sheet.getLastRowNum(), sheet.getLastRowNum(), 1, 3));

                colNum.set(0);
                row = sheet.createRow(rowNum.getAndIncrement());
                cell = row.createCell(colNum.getAndIncrement());
                cell.setCellValue("Scanned On");
                cell.setCellStyle(scannedLabel);

                cell = row.createCell(colNum.getAndIncrement());
                // getCreatedDate is formatted through the zoned formatter defined above.
                cell.setCellValue(dateTimeFormatter.format(dto.getRfidScan().getCreatedDate()));
                cell.setCellStyle(scannedText);

                while (colNum.get() < 4) {
                    cell = row.createCell(colNum.getAndIncrement());
                    cell.setCellStyle(scannedLabel);
                }
                sheet.addMergedRegion(new CellRangeAddress(sheet.getLastRowNum(), sheet.getLastRowNum(), 1, 3));

                colNum.set(0);
                row = sheet.createRow(rowNum.getAndIncrement());
                // row is reassigned later, so the lambda needs this effectively final copy.
                Row finalRow = row;
                Arrays.asList("Product Name", "SKU Code", "Qty", "Count")
                        .forEach(label -> {
                            Cell labelCell = finalRow.createCell(colNum.getAndIncrement());
                            labelCell.setCellValue(label);
                            labelCell.setCellStyle(productLabel);
                        });
                colNum.set(0);
                // Single-element arrays act as mutable accumulators inside the product lambda.
                Long total[] = {0L};
                Double totalMT[] = {0.00D};
                // With an empty product list the header row is followed straight by a Total row
                // showing "0.000 MT" and 0.
                dto.getProducts().forEach(product -> {
                    Row productRow = sheet.createRow(rowNum.getAndIncrement());
                    Cell labelCell = productRow.createCell(colNum.getAndIncrement());
                    labelCell.setCellValue(product.getProductCode());
                    labelCell.setCellStyle(normalStyle);

                    labelCell = productRow.createCell(colNum.getAndIncrement());
                    labelCell.setCellValue(product.getSkuCode());
                    labelCell.setCellStyle(normalStyle);

                    labelCell = productRow.createCell(colNum.getAndIncrement());
                    // Quantity is stored as text with an " MT" suffix, so the sheet cannot sum
                    // this column; the running total is kept in totalMT.
                    labelCell.setCellValue(product.getQuantity() + " MT");
                    labelCell.setCellStyle(normalStyle);
                    totalMT[0] += product.getQuantity();

                    labelCell = productRow.createCell(colNum.getAndIncrement());
                    // Count is stored as a numeric cell; getCount must be non-null for both this
                    // line and the sum below.
                    labelCell.setCellValue(product.getCount().longValue());
                    labelCell.setCellStyle(normalStyle);
                    total[0] += product.getCount();

                    // Resets to column A so the next product row starts at the left edge.
                    colNum.set(0);
                });
                colNum.set(0);
                row = sheet.createRow(rowNum.getAndIncrement());
                cell = row.createCell(colNum.getAndIncrement());
                cell.setCellValue("Total");
                cell.setCellStyle(totalStyle);

                cell = row.createCell(colNum.getAndIncrement());
                cell.setCellStyle(totalStyle);

                cell = row.createCell(colNum.getAndIncrement());
                // Totals use three decimals in the default locale, so quantities 1.5 and 2.25 give
                // "3.750 MT".
                cell.setCellValue(String.format("%.3f", totalMT[0]) + " MT");
                cell.setCellStyle(totalStyle);

                // get rather than getAndIncrement because this is the last column; colNum is reset
                // just after.
                cell = row.createCell(colNum.get());
                cell.setCellValue(total[0].longValue());
                cell.setCellStyle(totalStyle);

                colNum.set(0);
            });
        });
        // Sizing runs after all rows exist so widths fit the longest content; the single-argument
        // autoSizeColumn skips merged cells, so the merged distributor headers do not widen column
        // A.
        sheet.autoSizeColumn(0);
        sheet.autoSizeColumn(1);
        sheet.autoSizeColumn(2);
        sheet.autoSizeColumn(3);
        return workbook;
    }
}
