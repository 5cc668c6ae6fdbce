/*
 * Streams Excel downloads of goods or consumables that match filters bound from the request
 * parameters. Each endpoint has its service return rows already shaped as template objects, then
 * hands them, a title and a template instance to ExcelExportUtils, which writes to the response.
 * The handlers return void and are in a plain @Controller, so the output is the file, not a JSON
 * body.
 */
package com.drarara.repair.controller;

import com.drarara.basedata.excel.utils.ExcelExportUtils;
import com.drarara.repair.excel.template.ConsumableTemplate;
import com.drarara.repair.excel.template.GoodsTemplate;
import com.drarara.repair.service.IConsumableService;
import com.drarara.repair.service.IGoodsService;
import com.drarara.repair.vo.ConsumableVO;
import com.drarara.repair.vo.GoodsVO;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.AllArgsConstructor;

import lombok.extern.slf4j.Slf4j;
import org.springblade.core.secure.annotation.PreAuth;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 导出数据
 */
@Controller
@RequestMapping("/exportData")
@AllArgsConstructor
@PreAuth("permissionAll()")
@Slf4j
public class ExportExcelDataController {
    /**
     * Set through the generated constructor; supplies rows for the consumable export.
     */
    private IConsumableService consumableService;
    private IGoodsService goodsService;

    @RequestMapping("/goods")
    public void dataGoods(HttpServletRequest request, HttpServletResponse response, GoodsVO goods) throws IOException {
        List<GoodsTemplate> list = goodsService.exportExcelByQuery(goods);
        // The first argument is the sheet or file title; the template instance gives the column
        // layout for the rows.
        ExcelExportUtils.exportData("物品信息", new GoodsTemplate(), list, request, response);
    }

    @RequestMapping("/consumable")
    public void dataConsumable(HttpServletRequest request, HttpServletResponse response,ConsumableVO consumable) throws IOException {
        // The service returns rows already converted to ConsumableTemplate, so no mapping happens
        // here.
        List<ConsumableTemplate> list = consumableService.exportExcelByQuery(consumable);
        ExcelExportUtils.exportData("耗材信息", new ConsumableTemplate(), list, request, response);
    }
}
