/*
 * Serializable holder for query parameters; Lombok @Data generates its getters, setters, equals,
 * hashCode and toString.
 */
package com.drarara.repair.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:    维修工query
 */
@Data
public class WorkerQueryDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long orderId;
    private String[] orderIds;
    private int orderSize;
    private List<Long> ids;

}
