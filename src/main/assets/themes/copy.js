document.querySelectorAll('pre').forEach(function (pre) {
  var button = document.createElement('button');
  button.textContent = 'Copy';
  button.style.float = 'right';
  button.onclick = function () {
    navigator.clipboard.writeText(pre.innerText.replace(/Copy$/, ''));
    button.textContent = 'Copied';
  };
  pre.insertBefore(button, pre.firstChild);
});
