// The functions PrivacyActivity calls on the policy pages after they load.
function fill(name, text) {
    var list = document.getElementsByClassName(name);
    for (var i = 0; i < list.length; i++) list[i].textContent = text;
}
function setCompany(name) { fill("company", name); }
function textModify(appName) { fill("app", appName); }
function setNotice(text) { document.getElementById("notice").textContent = text; }
