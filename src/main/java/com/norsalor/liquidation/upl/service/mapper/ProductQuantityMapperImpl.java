/*
 * Copies product pack-size records between ProductQuantity and ProductQuantityDTO field by field.
 * The pack size it carries is the divisor DistributorMapper uses when it turns product quantities
 * into counts.
 */
package com.norsalor.liquidation.upl.service.mapper;

import com.norsalor.liquidation.upl.domain.ProductQuantity;
import com.norsalor.liquidation.upl.service.dto.ProductQuantityDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ProductQuantityMapperImpl implements ProductQuantityMapper {

  @Override
  public ProductQuantity toEntity(ProductQuantityDTO dto) {
    // Null input gives null output, which the list methods pass through for null elements.
    if ( dto == null ) {
      return null;
    }

    ProductQuantity productQuantity = new ProductQuantity();

    // All eight fields, id included, are copied as they are with no conversion or validation, so a
    // zero or missing pack size passes straight through.
    productQuantity.setId( dto.getId() );
    productQuantity.setMaterial( dto.getMaterial() );
    productQuantity.setPackSize( dto.getPackSize() );
    productQuantity.setPrimaryGtin( dto.getPrimaryGtin() );
    productQuantity.setSecondaryGtin( dto.getSecondaryGtin() );
    productQuantity.setMaterialDescription( dto.getMaterialDescription() );
    productQuantity.setBaseUnit( dto.getBaseUnit() );
    productQuantity.setStatus( dto.getStatus() );

    return productQuantity;
  }

  @Override
  public ProductQuantityDTO toDto(ProductQuantity entity) {
    if ( entity == null ) {
      return null;
    }

    ProductQuantityDTO productQuantityDTO = new ProductQuantityDTO();

    productQuantityDTO.setId( entity.getId() );
    productQuantityDTO.setMaterial( entity.getMaterial() );
    productQuantityDTO.setPackSize( entity.getPackSize() );
    productQuantityDTO.setPrimaryGtin( entity.getPrimaryGtin() );
    productQuantityDTO.setSecondaryGtin( entity.getSecondaryGtin() );
    productQuantityDTO.setMaterialDescription( entity.getMaterialDescription() );
    productQuantityDTO.setBaseUnit( entity.getBaseUnit() );
    productQuantityDTO.setStatus( entity.getStatus() );

    return productQuantityDTO;
  }

  @Override
  public List<ProductQuantity> toEntity(List<ProductQuantityDTO> dtoList) {
    if ( dtoList == null ) {
      return null;
    }

    // Output order and size match the input list.
    List<ProductQuantity> list = new ArrayList<ProductQuantity>( dtoList.size() );
    for ( ProductQuantityDTO productQuantityDTO : dtoList ) {
      list.add( toEntity( productQuantityDTO ) );
    }

    return list;
  }

  @Override
  public List<ProductQuantityDTO> toDto(List<ProductQuantity> entityList) {
    if ( entityList == null ) {
      return null;
    }

    List<ProductQuantityDTO> list = new ArrayList<ProductQuantityDTO>( entityList.size() );
    for ( ProductQuantity productQuantity : entityList ) {
      list.add( toDto( productQuantity ) );
    }

    return list;
  }

  @Override
  public void partialUpdate(ProductQuantity entity, ProductQuantityDTO dto) {
    // A null DTO leaves the entity untouched.
    if ( dto == null ) {
      return;
    }

    // Each field is written only when the DTO value is non-null, so a null can never clear a
    // field, and a non-null id overwrites the entity's id too. For example, a patch carrying just
    // packSize 250 changes the pack size and keeps the stored material, GTINs, description, unit
    // and status.
    if ( dto.getId() != null ) {
      entity.setId( dto.getId() );
    }
    if ( dto.getMaterial() != null ) {
      entity.setMaterial( dto.getMaterial() );
    }
    if ( dto.getPackSize() != null ) {
      entity.setPackSize( dto.getPackSize() );
    }
    if ( dto.getPrimaryGtin() != null ) {
      entity.setPrimaryGtin( dto.getPrimaryGtin() );
    }
    if ( dto.getSecondaryGtin() != null ) {
      entity.setSecondaryGtin( dto.getSecondaryGtin() );
    }
    if ( dto.getMaterialDescription() != null ) {
      entity.setMaterialDescription( dto.getMaterialDescription() );
    }
    if ( dto.getBaseUnit() != null ) {
      entity.setBaseUnit( dto.getBaseUnit() );
    }
    if ( dto.getStatus() != null ) {
      entity.setStatus( dto.getStatus() );
    }
  }
}
