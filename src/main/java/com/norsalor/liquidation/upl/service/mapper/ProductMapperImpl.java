/*
 * Converts products between entity and DTO. toEntity and toDto copy the same twenty-two fields;
 * toEntity also builds the distributor through the distributor mapper, so a product DTO can bring
 * a new distributor entity with it. The list methods run each element through the single-item ones
 * in order, and the DTO list form is what DistributorMapperImpl uses for its product lists.
 * partialUpdate copies a field only when the DTO's value is non-null.
 */
package com.norsalor.liquidation.upl.service.mapper;

import com.norsalor.liquidation.upl.domain.Product;
import com.norsalor.liquidation.upl.service.dto.ProductDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * Null input gives null output. toDto leaves distributor and rfidScan out; toEntity leaves the
 * scan to RfidScan.addProduct, which sets it.
 */
@Component
public class ProductMapperImpl implements ProductMapper {

    // Lazy: DistributorMapper uses this mapper too, and the two must not be created in a circle.
    @Autowired
    @Lazy
    private DistributorMapper distributorMapper;

    @Override
    public Product toEntity(ProductDTO dto) {
        // Checking for null first lets toEntity(List) pass null elements straight through as null
        // entries.
        if (dto == null) {
            return null;
        }

        // A new entity on each call, so the result is not the stored row even when the DTO carries
        // its id.
        Product product = new Product();

        product.setId(dto.getId());
        product.setQuantity(dto.getQuantity());
        product.setCreatedDate(dto.getCreatedDate());
        product.setBarcode(dto.getBarcode());
        product.setRfidTag(dto.getRfidTag());
        product.setBatch(dto.getBatch());
        product.setPrintDate(dto.getPrintDate());
        product.setDispatchDate(dto.getDispatchDate());
        product.setPackingProcessOrder(dto.getPackingProcessOrder());
        product.setPlantCode(dto.getPlantCode());
        product.setSkuCode(dto.getSkuCode());
        product.setProductCode(dto.getProductCode());
        product.setProductDescription(dto.getProductDescription());
        product.setMrpUnit(dto.getMrpUnit());
        product.setBatchNo(dto.getBatchNo());
        product.setExpDate(dto.getExpDate());
        product.setProductHeader(dto.getProductHeader());
        product.setBarcodeCount(dto.getBarcodeCount());
        product.setBarcodeStatus(dto.getBarcodeStatus());
        product.setTableName(dto.getTableName());
        product.setResponse(dto.getResponse());
        product.setPackType(dto.getPackType());
        // The nested distributor DTO becomes a fresh entity holding its id, code, name, status,
        // address id and full user; a null distributor DTO gives a null distributor.
        product.setDistributor(distributorMapper.toEntity(dto.getDistributor()));

        return product;
    }

    @Override
    public ProductDTO toDto(Product entity) {
        if (entity == null) {
            return null;
        }

        ProductDTO productDTO = new ProductDTO();

        productDTO.setId(entity.getId());
        // Because the distributor is not carried out here, a DTO built by this method and fed back
        // to toEntity gives a product with a null distributor.
        productDTO.setQuantity(entity.getQuantity());
        productDTO.setCreatedDate(entity.getCreatedDate());
        productDTO.setBarcode(entity.getBarcode());
        productDTO.setRfidTag(entity.getRfidTag());
        productDTO.setBatch(entity.getBatch());
        productDTO.setPrintDate(entity.getPrintDate());
        productDTO.setDispatchDate(entity.getDispatchDate());
        productDTO.setPackingProcessOrder(entity.getPackingProcessOrder());
        productDTO.setPlantCode(entity.getPlantCode());
        productDTO.setSkuCode(entity.getSkuCode());
        productDTO.setProductCode(entity.getProductCode());
        productDTO.setProductDescription(entity.getProductDescription());
        productDTO.setMrpUnit(entity.getMrpUnit());
        productDTO.setBatchNo(entity.getBatchNo());
        productDTO.setExpDate(entity.getExpDate());
        productDTO.setProductHeader(entity.getProductHeader());
        productDTO.setBarcodeCount(entity.getBarcodeCount());
        productDTO.setBarcodeStatus(entity.getBarcodeStatus());
        productDTO.setTableName(entity.getTableName());
        productDTO.setResponse(entity.getResponse());
        productDTO.setPackType(entity.getPackType());

        return productDTO;
    }

    @Override
    public List<Product> toEntity(List<ProductDTO> dtoList) {
        if (dtoList == null) {
            return null;
        }

        // Sized to the input up front; order is kept and null elements become null entries.
        List<Product> list = new ArrayList<Product>(dtoList.size());
        for (ProductDTO productDTO : dtoList) {
            list.add(toEntity(productDTO));
        }

        return list;
    }

    @Override
    public List<ProductDTO> toDto(List<Product> entityList) {
        if (entityList == null) {
            return null;
        }

        // A null entity list returns null, which is why the distributor DTOs can hold null product
        // lists.
        List<ProductDTO> list = new ArrayList<ProductDTO>(entityList.size());
        for (Product product : entityList) {
            list.add(toDto(product));
        }

        return list;
    }

    /**
     * Only non-null DTO fields overwrite the entity.
     */
    @Override
    public void partialUpdate(Product entity, ProductDTO dto) {
        // A null DTO changes nothing; the entity is used without a null check, so it must be
        // non-null.
        if (dto == null) {
            return;
        }

        // The id is overwritten too when present, so the entity's id follows the DTO's.
        if (dto.getId() != null) {
            entity.setId(dto.getId());
        }
        // For example, a DTO holding only quantity and batchNo changes just those two fields and
        // leaves the rest, distributor included, as they were.
        if (dto.getQuantity() != null) {
            entity.setQuantity(dto.getQuantity());
        }
        if (dto.getCreatedDate() != null) {
            entity.setCreatedDate(dto.getCreatedDate());
        }
        if (dto.getBarcode() != null) {
            entity.setBarcode(dto.getBarcode());
        }
        if (dto.getRfidTag() != null) {
            entity.setRfidTag(dto.getRfidTag());
        }
        if (dto.getBatch() != null) {
            entity.setBatch(dto.getBatch());
        }
        if (dto.getPrintDate() != null) {
            entity.setPrintDate(dto.getPrintDate());
        }
        if (dto.getDispatchDate() != null) {
            entity.setDispatchDate(dto.getDispatchDate());
        }
        if (dto.getPackingProcessOrder() != null) {
            entity.setPackingProcessOrder(dto.getPackingProcessOrder());
        }
        if (dto.getPlantCode() != null) {
            entity.setPlantCode(dto.getPlantCode());
        }
        if (dto.getSkuCode() != null) {
            entity.setSkuCode(dto.getSkuCode());
        }
        if (dto.getProductCode() != null) {
            entity.setProductCode(dto.getProductCode());
        }
        if (dto.getProductDescription() != null) {
            entity.setProductDescription(dto.getProductDescription());
        }
        if (dto.getMrpUnit() != null) {
            entity.setMrpUnit(dto.getMrpUnit());
        }
        if (dto.getBatchNo() != null) {
            entity.setBatchNo(dto.getBatchNo());
        }
        if (dto.getExpDate() != null) {
            entity.setExpDate(dto.getExpDate());
        }
        if (dto.getProductHeader() != null) {
            entity.setProductHeader(dto.getProductHeader());
        }
        if (dto.getBarcodeCount() != null) {
            entity.setBarcodeCount(dto.getBarcodeCount());
        }
        if (dto.getBarcodeStatus() != null) {
            entity.setBarcodeStatus(dto.getBarcodeStatus());
        }
        if (dto.getTableName() != null) {
            entity.setTableName(dto.getTableName());
        }
        if (dto.getResponse() != null) {
            entity.setResponse(dto.getResponse());
        }
        if (dto.getPackType() != null) {
            entity.setPackType(dto.getPackType());
        }
        // A given distributor replaces the entity's link with a new entity mapped from the DTO,
        // not a loaded one; a null distributor keeps the current link.
        if (dto.getDistributor() != null) {
            entity.setDistributor(distributorMapper.toEntity(dto.getDistributor()));
        }
    }
}
