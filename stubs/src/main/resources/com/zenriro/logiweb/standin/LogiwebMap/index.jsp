<!DOCTYPE html>
<!--
  Stand-in for the map page of the Logiweb server (LogiwebMap/index.jsp, a PTV AJAX map that is not in the tree),
  served by LogiwebServer. It has the JavaScript functions the Java side (com.caltelix.map.JAjaxMap, MapBridge and
  the markers) calls, draws markers and lines as plain page elements on a Web-Mercator view without map tiles, and
  calls back window.java (MapBridge) as the real page does. Drag to move, wheel to zoom, right-click for the menu.
-->
<html>
<head>
<meta charset="utf-8">
<style>
  html, body { margin: 0; height: 100%; overflow: hidden; font: 12px Arial, sans-serif; color: rgb(48,60,73); }
  #map { position: absolute; left: 0; top: 0; right: 0; bottom: 0; background: #e8eef2; cursor: default; }
  #map.nobackground { background: #ffffff; }
  #grid, #lines { position: absolute; left: 0; top: 0; width: 100%; height: 100%; }
  .city { position: absolute; color: #8797a4; font-size: 11px; white-space: nowrap; transform: translate(-50%, -50%); }
  .marker { position: absolute; cursor: pointer; }
  .marker img { display: block; }
  .dot { width: 12px; height: 12px; border-radius: 6px; background: rgb(48,80,110); border: 2px solid #fff; }
  .label { position: absolute; left: 16px; top: -2px; white-space: nowrap; background: rgba(255,255,255,.8); padding: 0 2px; }
  #mapInfobox { position: absolute; display: none; background: #fff; border: 1px solid #9aa; padding: 4px; box-shadow: 2px 2px 6px rgba(0,0,0,.3); z-index: 5; }
  #menu { position: absolute; display: none; background: #fff; border: 1px solid #9aa; z-index: 6; }
  #menu div { padding: 4px 10px; cursor: pointer; }
  #menu div:hover { background: #dde6ee; }
  #scale { position: absolute; left: 8px; bottom: 6px; color: #667; }
</style>
</head>
<body>
<div id="map"><svg id="grid"></svg><div id="cities"></div><svg id="lines"></svg><div id="markers"></div>
  <div id="mapInfobox"></div><div id="menu"></div><div id="scale"></div></div>
<script>
var R = 6371000, SMART_UNIT = 4.809543, SMART_OFFSET = 20015087, GEO_2_MERC_X = 111194.92664455874;
var view = { lon: 10.5, lat: 51.0, zoom: 0.003 };   // zoom: pixels per Mercator metre
var markers = {}, lines = {}, keyText = {}, contextMenu = false, initialized = false;
var lastX = 0, lastY = 0, hitMarker = null, menuLon = 0, menuLat = 0;
var CITIES = [["Berlin", 13.40, 52.52], ["Hamburg", 9.99, 53.55], ["Muenchen", 11.58, 48.14], ["Koeln", 6.96, 50.94],
  ["Frankfurt", 8.68, 50.11], ["Stuttgart", 9.18, 48.78], ["Nuernberg", 11.08, 49.45], ["Augsburg", 10.90, 48.37],
  ["Leipzig", 12.37, 51.34], ["Hannover", 9.73, 52.37], ["Wien", 16.37, 48.21], ["Zuerich", 8.54, 47.37]];
var mapDiv = document.getElementById("map");

function mercY(lat) { return R * Math.log(Math.tan(Math.PI / 4 + lat * Math.PI / 360)); }
function latOf(my) { return (2 * Math.atan(Math.exp(my / R)) - Math.PI / 2) * 180 / Math.PI; }
function toPixel(lon, lat) {
  return { x: mapDiv.clientWidth / 2 + (lon - view.lon) * GEO_2_MERC_X * view.zoom,
           y: mapDiv.clientHeight / 2 - (mercY(lat) - mercY(view.lat)) * view.zoom };
}
function toGeo(x, y) {
  return { lon: view.lon + (x - mapDiv.clientWidth / 2) / view.zoom / GEO_2_MERC_X,
           lat: latOf(mercY(view.lat) - (y - mapDiv.clientHeight / 2) / view.zoom) };
}
function escapeHtml(t) { return String(t).replace(/&/g, "&amp;").replace(/</g, "&lt;").replace(/>/g, "&gt;"); }
function log(text) { if (window.java) window.java.logDebug(text); }

function draw() {
  var svg = "", w = mapDiv.clientWidth, h = mapDiv.clientHeight, step = 1;
  while (step * GEO_2_MERC_X * view.zoom < 60) step *= 2;
  while (step * GEO_2_MERC_X * view.zoom > 240 && step > 0.01) step /= 2;
  var tl = toGeo(0, 0), br = toGeo(w, h);
  for (var lo = Math.floor(tl.lon / step) * step; lo <= br.lon; lo += step) {
    var x = toPixel(lo, 0).x; svg += "<line x1='" + x + "' y1='0' x2='" + x + "' y2='" + h + "' stroke='#d3dde4'/>";
  }
  for (var la = Math.floor(br.lat / step) * step; la <= tl.lat; la += step) {
    var y = toPixel(0, la).y; svg += "<line x1='0' y1='" + y + "' x2='" + w + "' y2='" + y + "' stroke='#d3dde4'/>";
  }
  document.getElementById("grid").innerHTML = svg;
  var cities = "";
  for (var i = 0; i < CITIES.length; i++) {
    var p = toPixel(CITIES[i][1], CITIES[i][2]);
    cities += "<div class='city' style='left:" + p.x + "px;top:" + p.y + "px'>" + CITIES[i][0] + "</div>";
  }
  document.getElementById("cities").innerHTML = cities;
  var l = "";
  for (var id in lines) {
    var pts = lines[id].points.map(function (q) { var p = toPixel(q[0], q[1]); return p.x + "," + p.y; }).join(" ");
    l += "<polyline points='" + pts + "' fill='none' stroke='rgb(200,60,40)' stroke-width='3' stroke-opacity='.8'"
      + (lines[id].arrows ? " marker-mid='url(#arrow)' marker-end='url(#arrow)'" : "") + "/>";
  }
  document.getElementById("lines").innerHTML = "<defs><marker id='arrow' viewBox='0 0 10 10' refX='5' refY='5' markerWidth='5'"
    + " markerHeight='5' orient='auto'><path d='M0,0 L10,5 L0,10 z' fill='rgb(200,60,40)'/></marker></defs>" + l;
  for (var m in markers) placeMarker(markers[m]);
  document.getElementById("scale").innerHTML = step + "&deg; grid";
  var box = document.getElementById("mapInfobox");
  if (box.style.display == "block" && markers[box.marker]) placeInfobox(markers[box.marker]);
}

function placeMarker(m) {
  var p = toPixel(m.lon, m.lat), el = m.el, w = el.offsetWidth, h = el.offsetHeight;
  var x = m.align & 1 ? p.x : m.align & 4 ? p.x - w : p.x - w / 2;
  var y = m.align & 0x10 ? p.y : m.align & 0x40 ? p.y - h : p.y - h / 2;
  el.style.left = x + "px"; el.style.top = y + "px";
}

function placeInfobox(m) {
  var box = document.getElementById("mapInfobox"), p = toPixel(m.lon, m.lat);
  box.style.left = (p.x + 14) + "px"; box.style.top = (p.y - 10) + "px";
}

function showInfobox(id) {
  var m = markers[id], box = document.getElementById("mapInfobox");
  if (!m || !m.info) return;
  box.innerHTML = m.info; box.marker = id; box.style.display = "block"; placeInfobox(m);
}

function addMarkerElement(lon, lat, id, icon, title, info, align, useTooltip, withInfobox) {
  clearMarker(id);
  var el = document.createElement("div");
  el.className = "marker";
  var img = document.createElement("img");
  img.src = icon;
  img.onerror = function () {            // an icon the page does not have: a dot with the title next to it
    var dot = document.createElement("div"); dot.className = "dot";
    el.replaceChild(dot, img);
    if (title && !useTooltip) { var t = document.createElement("div"); t.className = "label"; t.innerHTML = title; el.appendChild(t); }
    placeMarker(markers[id] || m);
  };
  img.onload = function () { placeMarker(m); };
  el.appendChild(img);
  if (useTooltip && title) el.title = title.replace(/<[^>]*>/g, " ");
  var m = { lon: lon, lat: lat, id: id, el: el, align: align || 0x22, info: withInfobox ? info : null };
  el.onmousedown = function (e) { if (e.button == 0) hitMarker = id; };
  el.onclick = function () { showInfobox(id); };
  markers[id] = m;
  document.getElementById("markers").appendChild(el);
  placeMarker(m);
}

/* ---- functions the Java side calls ---- */

function isMapInitialized() { return initialized; }

function clearPOIs() {
  markers = {}; lines = {};
  document.getElementById("markers").innerHTML = "";
  closeVehicleInfobox();
  draw();
}

function setCenter(minLon, minLat, maxLon, maxLat) {
  view.lon = (minLon + maxLon) / 2;
  view.lat = latOf((mercY(minLat) + mercY(maxLat)) / 2);
  var zx = mapDiv.clientWidth * 0.9 / Math.max(1, (maxLon - minLon) * GEO_2_MERC_X);
  var zy = mapDiv.clientHeight * 0.9 / Math.max(1, mercY(maxLat) - mercY(minLat));
  view.zoom = Math.min(zx, zy, 0.05);
  draw();
}

function addPOI(lon, lat, name, icon, info) {
  addMarkerElement(lon, lat, "POI_" + name, "img/" + icon, name, escapeHtml(info), 0x42, true, true);
}

function addGenericMarker(lon, lat, id, icon, title, info, align, useTooltip) {
  addMarkerElement(lon, lat, id, icon, title, info, align, useTooltip, true);
}

function addGenericMarkerWithoutInfobox(lon, lat, id, icon, title, info, align, useTooltip) {
  addMarkerElement(lon, lat, id, icon, title, info, align, useTooltip, false);
}

function addGenericMarkerInfobox(id, html) {
  if (markers[id]) markers[id].info = html;
}

function closeVehicleInfobox() { document.getElementById("mapInfobox").style.display = "none"; }

function clearMarker(id) {
  if (markers[id]) { markers[id].el.parentNode.removeChild(markers[id].el); delete markers[id]; }
  if (lines[id]) { delete lines[id]; draw(); }
  if (document.getElementById("mapInfobox").marker == id) closeVehicleInfobox();
}

/** coords: x, y, x, y, ... in PTV smart units */
function drawLine(coords, id, directionMarker) {
  var points = [];
  for (var i = 0; i + 1 < coords.length; i += 2) {
    var mx = coords[i] * SMART_UNIT - SMART_OFFSET, my = coords[i + 1] * SMART_UNIT - SMART_OFFSET;
    points.push([mx / GEO_2_MERC_X, latOf(my)]);
  }
  lines[id] = { points: points, arrows: directionMarker };
  draw();
}

function clearRouteLayer() {
  delete lines["route"];
  for (var id in markers) if (id.indexOf("routePoint[") == 0) clearMarker(id);
  draw();
}

function drawRoute(coords) { drawLine(coords, "route", true); }

function addRouteMarker(x, y, id, text, img) { addGenericMarker(x / 100000, y / 100000, id, img, text, escapeHtml(text), 0x22, true); }

function setKeyText(key, text) { keyText[key] = text; }

function enableContextMenu(enabled) { contextMenu = enabled; }

function getMarker() { return hitMarker; }

function getLastX() { return lastX; }

function getLastY() { return lastY; }

var map = { setCenter: function (p) { view.lon = p.x; view.lat = p.y; draw(); } };

function setEnableBackground(b) { mapDiv.className = b ? "" : "nobackground"; document.getElementById("grid").style.display = b ? "" : "none"; }

function setEnableCities(b) { document.getElementById("cities").style.display = b ? "" : "none"; }

function setEnableMapObjects(b) {
  document.getElementById("markers").style.display = b ? "" : "none";
  document.getElementById("lines").style.display = b ? "" : "none";
}

/* ---- mouse: drag, zoom, click, context menu ---- */

var drag = null;
mapDiv.onmousedown = function (e) {
  if (e.button != 0) return;
  document.getElementById("menu").style.display = "none";
  drag = { x: e.clientX, y: e.clientY, lon: view.lon, lat: view.lat, moved: false };
};
document.onmousemove = function (e) {
  if (!drag) return;
  var dx = e.clientX - drag.x, dy = e.clientY - drag.y;
  if (Math.abs(dx) + Math.abs(dy) > 2) drag.moved = true;
  view.lon = drag.lon - dx / view.zoom / GEO_2_MERC_X;
  view.lat = latOf(mercY(drag.lat) + dy / view.zoom);
  draw();
};
document.onmouseup = function (e) {
  if (drag && !drag.moved && e.button == 0) {
    var g = toGeo(e.clientX, e.clientY); lastX = g.lon; lastY = g.lat;
    setTimeout(function () { hitMarker = null; }, 1500);
  }
  drag = null;
};
mapDiv.onwheel = function (e) {
  var g = toGeo(e.clientX, e.clientY);
  view.zoom *= e.deltaY < 0 ? 1.5 : 1 / 1.5;
  var p = toPixel(g.lon, g.lat);
  view.lon += (p.x - e.clientX) / view.zoom / GEO_2_MERC_X;
  view.lat = latOf(mercY(view.lat) - (p.y - e.clientY) / view.zoom);
  draw();
  e.preventDefault();
};
mapDiv.oncontextmenu = function (e) {
  e.preventDefault();
  if (!contextMenu || !window.java) return;
  var g = toGeo(e.clientX, e.clientY), menu = document.getElementById("menu"), html = "";
  menuLon = g.lon; menuLat = g.lat;
  for (var key in keyText) html += "<div onmousedown='event.stopPropagation()' onclick='menuSelected(\"" + key + "\")'>" + keyText[key] + "</div>";
  menu.innerHTML = html; menu.style.left = e.clientX + "px"; menu.style.top = e.clientY + "px"; menu.style.display = "block";
};
function menuSelected(key) {
  document.getElementById("menu").style.display = "none";
  window.java[key](menuLon, menuLat);            // identifyPosition, setRouteFrom, setRouteTo of MapBridge
}

window.onresize = draw;
draw();
initialized = true;
// window.java is set by the Java side once the page has loaded
var tell = setInterval(function () {
  if (window.java) { clearInterval(tell); window.java.setMapInitialized(true); log("map initialized, lang " + location.search); }
}, 200);
</script>
</body>
</html>
